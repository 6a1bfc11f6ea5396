/*
 * Prints the main screen's loaded text instead of asserting on it, so it fails only if start-up or
 * reading the views throws.
 */
package com.velrobex.yunocalendar

import android.os.Looper
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README "Start"): the host creates the Application, starts the manifest's
 * App Startup provider (as Android does at launch; Robolectric leaves it to the caller), launches
 * Main2Activity, and the main screen's text is printed once it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenStart {
    @Test
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velrobex.yunocalendar.androidx-startup")
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        // Polls for up to 10 seconds: each pass sleeps 20 ms so work off the main thread can
        // advance, then idles the main looper to run what was posted to it. A timeout does not
        // fail the run; whatever has loaded is printed.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (activity.viewModel.uiState.value.isRefreshing && System.currentTimeMillis() < deadline)
        println("Application: " + activity.application.javaClass.name)
        println(activity.screenText.text)
        println((activity.dayViews.getChildAt(0) as TextView).text)
    }
}
