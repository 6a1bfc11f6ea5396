package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import account.BaseAccountViewModel
import data.DataManager
import eu.c_2
import fu.h_2
import fu.j_2
import java.util.concurrent.TimeUnit
import k4.n_2
import lu.b_2
import scheduler.SchedulerProvider
import yn.o_2

class VerifyAccountViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseAccountViewModel(dataManager, schedulerProvider) {

    var verificationCode: String? = null

    val titleText = n_2("")

    val messageText = n_2("")


    var isResendEnabled = false
    private var isCountingDown = false

    private var countdownDisposable: c_2? = null
    private val countdownText =
        n_2("0")

    private var countdownSeconds: Int = 0
    private var resendSubject = b_2()

    // Ticks every 1000 ms
    private val ticker = j_2(
        1000L,
        1000L,
        TimeUnit.MILLISECONDS,
        ku.e_2.a
    )


    companion object{
        private const val COUNTDOWN_SECONDS = 15
    }

    init {
        setLoading(false)
        setCancelable(true)
    }

    fun startCountdown() {
        // Each call restarts from the full count and shows it at once, before the first tick. An
        // earlier countdown is disposed first, so only one ticks the count.
        countdownDisposable?.dispose()
        countdownSeconds = COUNTDOWN_SECONDS
        countdownText.p(countdownSeconds.toString())
        // A new subject on each call, so this chain shares none with an earlier countdown.
        resendSubject = b_2()
        // Chain the ticker with the resend subject
        val countdown: o_2 = h_2(h_2(ticker, resendSubject, 2), resendSubject, 2)
        val observer = c_2(
            {
                // With COUNTDOWN_SECONDS = 15, the fifteenth tick reaches 0 and sets
                // isResendEnabled, about 15 s after start.
                --countdownSeconds
                countdownText.p(countdownSeconds.toString())
                if (countdownSeconds <= 0) {
                    isCountingDown = false
                    isResendEnabled = true
                }
            },
            {
                // Errors are only printed; countdownSeconds and isResendEnabled keep their last
                // values.
                it.printStackTrace()
            }
        )
        countdown.L(observer)
        countdownDisposable = observer
    }
}
