/*
 * A single class that adapts one stored object, `target`, to many callback and adapter interfaces
 * at once. Each constructor sets an integer `kind` and usually `target`, and most methods cast
 * `target` to the one type they need before forwarding to it. A holder therefore only works
 * through the interfaces whose methods match the object it was built with; any other call fails on
 * its cast. `kind` is read only by `cancelPending`, `setUser` and `toString`, which branch on it.
 * `buildTraceProto` builds new holders of kind 24 to turn nested traces into their own protos.
 */
package app.holder

import D.q0_2
import I.P_2
import J.D_2
import K0.G_2
import N.j0_2
import N1.x_2
import N2.t_2
import Sg.E_2
import Sg.F_2
import T9.A_2
import action.ActionRunner
import adcallbacks.BannerAdCallback
import adcallbacks.InterstitialAdCallback
import adevents.AdEventDispatcher
import adevents.AdEventListener
import analytics.AnalyticsLogger
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.lifecycle.lifecycleScope
import banner.BannerAdHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nonagon.signalgeneration.zzbd
import com.google.android.gms.internal.ads.zzapt
import com.google.android.gms.internal.ads.zzapy
import com.google.android.gms.internal.ads.zzcao
import com.google.android.gms.internal.ads.zzdfa
import com.google.android.gms.internal.ads.zzgee
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.internal.RecaptchaActivity
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsNonMvvmActivity
import discovery.OnDiscoveryItemClickListener
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.locks.Lock
import m3.u_2
import purchase.PurchaseRecordCallback
import trigger.TriggerListener
import user.UserCallback

class TaggedHolder : OnDiscoveryItemClickListener,
    E.b_2,
    Eh.e_2,
    BannerAdCallback,
    AdEventListener,
    UserCallback,
    Continuation<D8.b_2, Uri>,
    InterstitialAdCallback,
    Hh.n_2,
    zzapt,
    I.k,
    PurchaseRecordCallback,
    K1.a_2,
    ActionRunner,
    zzgee<Any?>,
    TriggerListener, N.U, N1.f_2,
    SuccessContinuation<W8.b_2, Void> {
    /**
     * The one object the delegating methods cast and call; the kind-only constructor leaves it
     * null, so callers of that constructor must assign it before any method that casts it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Fixed at construction; only cancelPending (2 is a no-op), setUser (17 versus anything else)
     * and toString (26) branch on it.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 13 pairs with lock and unlock, which cast target back to Lock.
     */
    constructor(lock: Lock) {
        target = lock
        kind = 13
    }

    constructor(`object`: Any?, kind: Int) {
        target = `object`
        this.kind = kind
    }

    constructor() {
        kind = 3
        target = Ai.f_2(1)
    }

    /**
     * getFirstItemValue later reads element 0 of the zzu stored here.
     */
    constructor(source: t_2) {
        kind = 28
        target = source.b as zzu<*>
    }

    /**
     * contentUri must be non-null or `!!` throws; the client may be null when no provider matches
     * the Uri, and F and close then do nothing. A client acquired here stays held until close
     * releases it.
     */
    constructor(context: Context, contentUri: Uri?) {
        kind = 19
        target = context.contentResolver
            .acquireUnstableContentProviderClient(contentUri!!)
    }

    /**
     * h, i, m, p and toString(kind 26) all read this ContentInfo.
     */
    constructor(payload: android.view.ContentInfo) {
        kind = 26
        target = payload
    }

    /**
     * A matching entry in k().a returns its stored m; otherwise the value is extrapolated. For
     * example, index 5, j() 3, m() 100, c 8, float state 0.25 and n() 108 give (5-3)*(100+8) -
     * 0.25*108 = 216 - 27 = 189.
     */
    override fun e0(index: Int): Float {
        val state = (target as D_2)
        val pageInfo = state.k().a.find { (it as J.i_2).a == index } as J.i_2?
        return pageInfo?.m ?: ((index - state.j()).toFloat() * (state.m() + (state.o.value as J.w_2).c) -
                (state.c.d as ParcelableSnapshotMutableFloatState).k() * state.n())
    }

    /**
     * Kind 2 ignores the call; every other kind needs a non-null AdEventDispatcher target and
     * skips quietly only when its listener is null.
     */
    override fun cancelPending() {
        when (kind) {
            2 -> {}
            else -> {
                val dispatcher: AdEventDispatcher = (target as AdEventDispatcher?)!!
                dispatcher.listener?.cancelPending()
            }
        }
    }

    /**
     * The stored user is replaced only when it is null or its hashCode differs from the new one,
     * so a user with an equal hashCode is treated as unchanged; kind 17 also calls onUserChanged
     * after storing it.
     */
    override fun setUser(user: YunoUser) {
        when (kind) {
            17 -> {
                with(target as BaseAuthAdsComposeActivity) {
                    if ((this.yunoUser == null) ||
                        (this.yunoUser.hashCode() != user.hashCode())
                    ) {
                        this.yunoUser = user
                        this.onUserChanged(user)
                    }
                }
            }

            else -> with(target as BaseAuthIapAdsActivity) {
                if ((this.yunoUser == null) ||
                    (this.yunoUser.hashCode() != user.hashCode())
                ) {
                    this.yunoUser = user
                }
            }
        }
    }

    /**
     * A null navigator drops the click; a null link anywhere in the view lookup still starts the
     * details screen, just with a null image view.
     */
    override fun onDiscoveryItemClick(item: DiscoverySimplified, position: Int) {
        val navigator = (target as DiscoverySearchActivity).getViewModel().navigator
        if (navigator != null) {
            val activity = navigator as DiscoverySearchActivity
            // Image view of the clicked item, handed on to the details screen
            val imageView: ImageView? = activity.binding?.recyclerView?.layoutManager
                ?.q(position)
                ?.findViewById<ImageView>(2131362416)
            DiscoveryDetailsActivity.start(activity, item, imageView)
        }
    }

    /**
     * scrollOffset is stored as a fraction of n(): offset 54 with n() 108 stores 0.5. The index
     * and fraction are written, and e cleared, before k() is called on the current layout request,
     * if one is present.
     */
    override fun D(index: Int, scrollOffset: Int) {
        val state = target as D_2
        val offsetFraction = scrollOffset.toFloat() / state.n()
        val position = state.c
        (position.c as ParcelableSnapshotMutableIntState).l(index)
        (position.f as P_2).b(index)
        (position.d as ParcelableSnapshotMutableFloatState).l(offsetFraction)
        position.e = null
        val layoutRequest = state.x.value as G_2?
        layoutRequest?.k()
    }

    /**
     * Casts element 0 of the stored zzu to N4.m_2 and returns its a().
     */
    fun getFirstItemValue(): String {
        return (target as zzu<*>)[0].run {
            this as N4.m_2
            this.a()
        }
    }

    /**
     * The selection has one placeholder, so someArray should hold one argument. A null client
     * gives null, a null uri throws, and a RemoteException from the provider is turned into a null
     * cursor.
     */
    override fun F(uri: Uri?, stringArray: Array<out String>?, someArray: Array<out String>?): Cursor? {
        try {
            return (target as android.content.ContentProviderClient?)?.query(
                uri!!,
                stringArray,
                "query = ?",
                someArray,
                null,
                null
            )
        } catch (e: RemoteException) {
            return null
        }
    }

    private fun trace(log: String?) {}

    private fun warn(log: String?) {}

    private fun reset() {}

    override fun logScreen(name: String?) {}

    override fun L(): Int {
        return (target as D_2).e
    }

    /**
     * Logs the event first, then records the interstitial as a screen view.
     */
    override fun onInterstitialShown() {
        with(target as BaseAdsActivity) {
            AnalyticsLogger.logEvent(this, "Ads onInterstitialShowed", logTag())
            this.logScreen("Interstitial Ads Screen")
        }
    }

    /**
     * Dismissing the interstitial finishes the hosting activity after logging.
     */
    override fun onInterstitialDismissed() {
        with(target as BaseAdsActivity) {
            AnalyticsLogger.logEvent(this, "Ads onInterstitialDismissed", logTag())
            this.finish()
        }
    }

    override fun onInterstitialFailed() {}

    /**
     * Work is handed to bi.H_2.x on lifecycleScope, so it is bound to the activity's lifecycle and
     * is cancelled when the activity is destroyed.
     */
    override fun onInterstitialLoaded() {
        with(target as BaseAdsActivity) {
            AnalyticsLogger.logEvent(this, "Ads onInterstitialLoaded", logTag())
            bi.H_2.x(
                this.lifecycleScope, null, null, He.d_2
                    (this@with, null), 3
            )
        }
    }

    override fun a(): Int {
        return (target as D_2).l()
    }

    /**
     * Unlike cancelPending this has no kind check, so any holder used here needs a non-null
     * AdEventDispatcher target.
     */
    override fun forwardResult(requestCode: Int, data: String?) {
        val dispatcher: AdEventDispatcher = (target as AdEventDispatcher?)!!
        dispatcher.listener?.forwardResult(requestCode, data)
    }

    /**
     * The signed distance takes its sign from velocity and its size from offset: offset -120 with
     * velocity 800 gives 120, and velocity 0 gives 0.
     */
    override suspend fun c(
        scrollScope: q0_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: E.d_2
    ): E.a_2 {
        val animationState = y.e_2.b(0.0F, velocity, 28)
        val distance = Math.abs(offset)
        return E.l_2.b(
            scrollScope,
            Math.signum(velocity) * distance,
            offset,
            animationState,
            target as y.m_2,
            onAnimationStep
        )
    }

    /**
     * A null target throws here through `!!`; onTrigger below calls the same function type without
     * the nullable cast.
     */
    override fun runAction() {
        (target as Bg.a_2?)!!.invoke()
    }

    override fun onTrigger() {
        (target as Bg.a_2).invoke()
    }

    /**
     * Only logs; nothing else reacts to a recorded purchase.
     */
    override fun onPurchaseRecord(orderId: String?, skuId: String?, isRecorded: Boolean) {
        fj.a_2.a("onPurchaseRecordRetrieved skuRemoveAds: $isRecorded")
    }

    /**
     * Requires a Parcel target; writeTextUnit writes through this.
     */
    fun writeByte2(i: Byte) {
        (target as android.os.Parcel).writeByte(i)
    }

    override fun g0(): Int {
        return (target as D_2).d
    }

    /**
     * Releases the client from the Context/Uri constructor; a null client is skipped.
     */
    override fun close() {
        (target as android.content.ContentProviderClient?)?.release()
    }

    /**
     * Logs the failure, then hands Ke.j_2 for the activity to bi.H_2.x on its lifecycleScope.
     */
    override fun onPurchaseRecordFailed(throwable: Throwable?) {
        fj.a_2.b("onPurchaseRecordCheckFailed skuRemoveAds: $throwable")
        bi.H_2.x(
            (target as BaseIapAdsNonMvvmActivity).lifecycleScope,
            null,
            null,
            Ke.j_2(
                target as BaseIapAdsNonMvvmActivity,
                null
            ),
            3
        )
    }

    override fun h(): Int {
        return (target as android.view.ContentInfo).source
    }

    override fun i(): ClipData {
        return (target as android.view.ContentInfo).clip
    }

    /**
     * Only Fh.c_2 fragments of the package from g() are consulted, in list order, and the first
     * non-null class data wins; null comes back when none has it.
     */
    override fun j(classId: rh.b_2): Eh.d_2? {
        val packageFqName = classId.g()
        for (fragment in Si.d_2.F(target as F_2, packageFqName) as ArrayList<E_2>) {
            if (fragment is Fh.c_2) {
                val classData = fragment.k.j(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Copies name, the two timing values and each counter's value under its id into the builder,
     * recursing into nested traces through new kind-24 holders.
     */
    fun buildTraceProto(): A_2 {
        val metricTrace: Trace =
            (target as Trace)

        val builder = A_2.Q()
        builder.o(metricTrace.d)
        builder.m(metricTrace.k.a)
        builder.n(metricTrace.k.b(metricTrace.l))

        for (entry in metricTrace.e.values as Collection<Counter>) {
            val counterId = entry.a
            builder.l(entry.b.get(), counterId)
        }

        if (!metricTrace.h.isEmpty()) {
            for (trace in metricTrace.h as ArrayList<Trace>) builder.k(
                TaggedHolder(
                    trace,
                    24
                ).buildTraceProto()
            )
        }

        val attributes = metricTrace.attributes
        // builder.i() is called before each direct write into builder.b, here for the attributes
        // and again for the sessions.
        builder.i()
        A_2.B(builder.b as A_2).putAll(attributes)
        val sessions = metricTrace as Trace

        val validSessions: List<PerfSession>
        // Sessions are copied while holding the list's monitor, with nulls dropped, into an
        // unmodifiable list.
        synchronized(sessions.g) {
            val arrayList = ArrayList<PerfSession>()
            for (session in sessions.g as List<PerfSession?>) {
                session?.let { arrayList.add(it) }
            }
            validSessions = Collections.unmodifiableList(arrayList)
        }
        val sessionProtos: Array<T9.w_2>? = PerfSession.b(validSessions)
        // A null result from PerfSession.b leaves the proto without sessions.
        sessionProtos?.let {
            builder.i()
            A_2.D(
                builder.b as A_2,
                Arrays.asList(
                    *it
                )
            )
        }

        return builder.g() as A_2
    }

    /**
     * Ke.k is always handed to bi.H_2.x with the verification result; a failed verification also
     * hands over Ke.l_2 after it.
     */
    override fun onPurchaseVerified(orderId: String?, isVerified: Boolean) {
        fj.a_2.a("onPurchaseRecordRetrieved skuRemoveAds: $isVerified   orderId: $orderId")
        bi.H_2.x(
            (target as BaseIapAdsNonMvvmActivity).lifecycleScope,
            null,
            null,
            Ke.k(
                target as BaseIapAdsNonMvvmActivity,
                isVerified,
                null
            ),
            3
        )
        if (!isVerified) {
            bi.H_2.x(
                (target as BaseIapAdsNonMvvmActivity).lifecycleScope,
                null,
                null,
                Ke.l_2(
                    target as BaseIapAdsNonMvvmActivity,
                    null
                ),
                3
            )
        }
    }

    /**
     * A text editor, or any view in edit mode, takes focus itself; otherwise the root's focused
     * view is used, then the content view, and x_2 is posted only while that view's window has
     * focus.
     */
    fun requestFocusView() {
        val v: View = (target as android.view.View?) ?: return
        var focusView: View? = if (v.isInEditMode || v.onCheckIsTextEditor()) {
            v.apply { requestFocus() }
        } else {
            v.rootView.findFocus()
        }
        // Use fallback if we couldn't find a suitable view to request focus.
        if (focusView == null) {
            focusView = v.rootView
                .findViewById<View>(android.R.id.content)
        }
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(x_2(focusView, 0))
        }
    }

    /**
     * Uses the view's window token; a null target does nothing.
     */
    fun hideSoftInput() {
        val v = target as View?
        if (v != null) {
            (v.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * INVISIBLE hides the banner but keeps its layout space, unlike GONE.
     */
    override fun hideAdView() {
        with(target as BannerAdHolder) {
            val adView = this.adView as AdView?
            if (adView != null) {
                adView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * lock and unlock need the Lock target set by the kind-13 constructor.
     */
    override fun lock() = (target as Lock).lock()

    override fun unlock() = (target as Lock).unlock()

    override fun m(): Int {
        return (target as android.view.ContentInfo).flags
    }

    /**
     * Ctrl+Shift is tested before Ctrl alone, and Shift before Alt, so the first matching branch
     * wins: Ctrl+Shift with key j0_2.i yields 35 while Ctrl alone yields 4. A result of 0 means no
     * match and defers to the N.U held in target.
     */
    override fun n(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        // Ctrl/shift/alt shortcuts; anything unmatched falls through to the wrapped mapping
        if (shiftPressed && event.isCtrlPressed) {
            val key = u_2.j(event.keyCode)
            if (C0.a_2.a(key, j0_2.i)) {
                command = 35
            } else if (C0.a_2.a(key, j0_2.j)) {
                command = 36
            } else if (C0.a_2.a(key, j0_2.k)) {
                command = 38
            } else if (C0.a_2.a(key, j0_2.l)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = u_2.j(event.keyCode)
            if (C0.a_2.a(key, j0_2.i)) {
                command = 4
            } else if (C0.a_2.a(key, j0_2.j)) {
                command = 3
            } else if (C0.a_2.a(key, j0_2.k)) {
                command = 6
            } else if (C0.a_2.a(key, j0_2.l)) {
                command = 5
            } else if (C0.a_2.a(key, j0_2.c)) {
                command = 20
            } else if (C0.a_2.a(key, j0_2.t)) {
                command = 23
            } else if (C0.a_2.a(key, j0_2.s)) {
                command = 22
            } else if (C0.a_2.a(key, j0_2.h)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = u_2.j(event.keyCode)
            if (C0.a_2.a(key, j0_2.o)) {
                command = 41
            } else if (C0.a_2.a(key, j0_2.p)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = u_2.j(event.keyCode)
            if (C0.a_2.a(key, j0_2.s)) {
                command = 24
            } else if (C0.a_2.a(key, j0_2.t)) {
                command = 25
            }
        }
        return if (command == 0) (target as N.U).n(event) else command
    }

    /**
     * Android throws when addView receives a child that already has a parent, so the banner is
     * detached from any earlier parent before being added back.
     */
    override fun onAdLoaded() {
        with(
            target as BannerAdHolder
        ) {

            // Set visibility to visible again
            (adView as AdView?)?.visibility = android.view.View.VISIBLE

            // Check for existing children first
            if (((frameLayoutAdView as android.widget.FrameLayout?)?.childCount ?: 0) > 0) {
                fj.a_2.a("frameLayoutAdView has children. Clearing them")
                (frameLayoutAdView as android.widget.FrameLayout?)?.removeAllViews()
            }

            // Then check for existing parent
            if ((adView as AdView?)?.parent != null) {
                fj.a_2.a("adView has parent. Removing it")
                ((adView as AdView).parent as android.view.ViewGroup).removeView(adView as AdView)
            }

            // When all is ok, you can re-add
            (frameLayoutAdView as android.widget.FrameLayout?)?.addView((adView as AdView?))
        }
    }

    override fun p(): ContentInfo {
        return target as android.view.ContentInfo
    }

    /**
     * Returns field a of the element pg.o_2.R1 takes from k().a.
     */
    override fun r(): Int {
        return (target as D_2).k()
            .a.let { items ->
                (pg.o_2.R1(items) as J.i_2).a
            }
    }

    fun writeFloat2(f: Float) {
        (target as android.os.Parcel).writeFloat(f)
    }

    /**
     * With a unit type equal to the second constant, one byte 2 is written and then the float
     * value; a unit type of 0 writes only byte 0.
     */
    fun writeTextUnit(textUnit: Long) {
        // The unit type goes out as one byte; the value follows unless the type is 0
        val unitType = h1.m_2.b(textUnit)
        var value = 0
        if (!h1.n_2.a(unitType, 0L)) {
            if (h1.n_2.a(unitType, 4294967296L)) {
                value = 1
            } else if (h1.n_2.a(unitType, 8589934592L)) {
                value = 2
            }
        }
        writeByte2(value.toByte())
        if (!h1.n_2.a(h1.m_2.b(textUnit), 0L)) {
            writeFloat2(h1.m_2.c(textUnit))
        }
    }

    /**
     * On success the App Check token goes into the Uri fragment as fac=...; a failed task returns
     * the target Uri unchanged, and a successful task with a null result throws.
     */
    override fun then(task: Task<D8.b_2>): Uri {
        RecaptchaActivity.C
        val builder = (target as android.net.Uri).buildUpon()
        if (task.isSuccessful) {
            val result = (task.getResult()) as D8.b_2?
            val error: FirebaseException? = result!!.b
            if (error != null) {
                "Error getting App Check token; using placeholder token instead. Error: " + error
                    .toString()
            }
            builder.fragment("fac=" + result.a)
        } else {
            "Unexpected error getting App Check token: " + task.exception!!
                .message
        }

        return builder.build()
    }

    /**
     * A null value completes with no side effects; otherwise the controller is passed to O8.m_2.a,
     * m.o is called, and q's result is set, in that order, before an already-completed task is
     * returned.
     */
    override fun then(value: W8.b_2?): Task<Void> {
        val task: Task<Void>
        if (value == null) {
            task = Tasks.forResult(null)
        } else {
            val owner = target as P.u_2
            O8.m_2.a(owner.c as O8.m_2)
            val controller = owner.c as O8.m_2
            controller.m.o(controller.e.a, null)
            controller.q.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    /**
     * Only kind 26 prints the wrapped ContentInfo; every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            26 -> {
                return "ContentInfoCompat{"+(target as android.view.ContentInfo)+"}"
            }

            else -> return super.toString()
        }

    }

    /**
     * Three Google ads callbacks forward straight to the target: the value goes to zzdfa.zza, and
     * a throwable's message goes to zzdfa.zzb.
     */
    override fun zzb(value: Any?) {
        (target as zzdfa).zza(value as zzbd)
    }

    override fun zza(payload: zzapy) {
        (target as zzcao).zzd(payload)
    }

    override fun zza(throwable: Throwable) {
        (target as zzdfa).zzb(throwable.message)
    }
}
