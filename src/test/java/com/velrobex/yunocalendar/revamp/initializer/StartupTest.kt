/*
 * Starts the app under Robolectric and checks what its App Startup initializers leave behind:
 * which ran and in what order, the ad, auth, billing and analytics singletons, WorkManager's
 * worker factory, and workers run against the app's data layer. startApp installs the startup
 * provider before each test, and endProcess clears the static instances, so every test begins as a
 * new process would. repository reaches the CalendarRepository through the current Application's
 * generated component, and tests seed data through it before running workers.
 */
package com.velrobex.yunocalendar.revamp.initializer

import ads.AdsHelper
import android.app.NotificationManager
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestListenableWorkerBuilder
import app.calendar.data.CalendarRepository
import app.calendar.prefs.PrefUtils
import auth.AuthStore
import billing.IapLifecycleHelper
import com.google.firebase.auth.FirebaseAuth
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.YunoCalendarApplication
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker
import com.velrobex.yunocalendar.job.CheckReminderWorker
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker
import com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker
import config.RemoteConfigStore
import iap.IapHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jobs.BackgroundWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace
import tracking.AnalyticsLogger
import worker.AppWorkerFactory

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private lateinit var app: YunoCalendarApplication

    /** Starts the app: Android installs the manifest's providers as it creates the app; Robolectric leaves that to the test. */
    @Before
    fun startApp() {
        app = RuntimeEnvironment.getApplication() as YunoCalendarApplication
        // Installing the provider is what runs the initializers listed in the manifest, so every
        // assertion below depends on it.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.velrobex.yunocalendar.androidx-startup")
    }

    /** Each test is a new process to the app, but App Startup and WorkManager keep their instances in static fields. */
    @After
    fun endProcess() {
        // Nulling these singletons makes the next test's startApp build both again from its own
        // Application, instead of reusing instances tied to the previous one.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // WorkManagerImpl.getInstance hands back the delegate whenever one is set, so it is
        // cleared as well.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * A getter, so each use reads from the current test's Application; the cast throws
     * ClassCastException if the bound data source is not a CalendarRepository.
     */
    private val repository get() = app.generatedComponent().root.dataSourceProvider.get() as CalendarRepository

    @Test
    fun launchRunsAllSevenInitializersOnceInDependencyOrder() {
        val names = listOf("Analytics", "CrashReporting", "RemoteConfig", "Ads", "Auth", "Iap", "CustomWorkManager")
            .map { it + "Initializer" }
        // App Startup traces each visit of an initializer; the first visit is the one that creates it.
        val ran = ShadowTrace.getPreviousSections().filter { it in names }.distinct()
        // Comparing sorted lists checks that all seven ran, whatever their order; distinct has
        // already folded repeated visits.
        assertEquals(names.sorted(), ran.sorted())
        // Only two orderings are required: Analytics before CrashReporting and before
        // RemoteConfig.
        assertTrue(ran.indexOf("AnalyticsInitializer") < ran.indexOf("CrashReportingInitializer"))
        assertTrue(ran.indexOf("AnalyticsInitializer") < ran.indexOf("RemoteConfigInitializer"))
    }

    @Test
    fun eachInitializerLeavesItsHelperSetUp() {
        // Exactly one helper each: an initializer that registered twice would give a size of 2.
        assertEquals(1, AnalyticsLogger.analyticsHelpers!!.size)
        assertEquals(1, CrashReportingHelpers.helpers!!.size)
        assertNotNull(RemoteConfigStore.remoteConfigHelper)

        val ads = AdsHelper.getInstance(app)
        assertSame(app.generatedComponent().getAdsRepository(), ads.adHolder!!.adsRepository)
        assertEquals(app.getString(2131951687), ads.appId)
        assertTrue(ads.enabled && !ads.testMode)
        assertNotNull(ads.consentHelper.consentInformation)

        val auth = AuthStore.authController!!
        assertSame(app.generatedComponent().getAuthDataRepository(), auth.repository)
        assertEquals(app.getString(R.string.default_web_client_id), auth.googleSignInClient!!.options.idTokenClientId)
        assertSame(FirebaseAuth.getInstance(), auth.firebaseAuth)

        val purchases = IapHelper.getInstance(app).purchaseHandler!!
        val billing = IapLifecycleHelper.getInstance()
        assertEquals(app.getString(R.string.purchase_key), purchases.base64PublicKey)
        assertEquals(listOf(app.getString(R.string.sku_remove_ads)), billing.inAppSkuList)
        assertTrue(billing.subscriptionSkuList.isEmpty())
        // Billing must hold the IapHelper's own purchase handler object, so purchases it reports
        // reach that one handler.
        assertSame(purchases, billing.billingClientLifecycle!!.purchaseHandler)

        assertTrue(WorkManager.getInstance(app).configuration.workerFactory is AppWorkerFactory)
    }

    @Test
    fun secondStartKeepsTheOnceOnlyAdsConsentSetUp() {
        val consent = AdsHelper.getInstance(app).consentHelper
        val information = consent.consentInformation
        // Setting the flag first makes a reset visible: a second start that replaced or cleared
        // the consent helper would leave it false.
        consent.isConsentGathered = true

        AdsInitializer().create(app)

        assertSame(consent, AdsHelper.getInstance(app).consentHelper)
        assertSame(information, consent.consentInformation)
        assertTrue(consent.isConsentGathered)
    }

    @Test
    fun workManagerCreatesEachWorkerByClassNameThroughTheCustomFactory() {
        val factory = WorkManager.getInstance(app).configuration.workerFactory
        for (name in WORKERS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName("com.velrobex.yunocalendar.job.$name") as Class<ListenableWorker>
            val worker = TestListenableWorkerBuilder.from(app, type).setWorkerFactory(factory).build()
            assertEquals(type, worker.javaClass)
            // The injected dependency ties each worker to the app's single repository:
            // SaveCalendarDataToDbWorker holds its database, every other worker must be a
            // BackgroundWorker holding the repository itself, and the cast throws for one that is
            // not.
            if (worker is SaveCalendarDataToDbWorker) assertSame(repository.database, worker.database)
            else assertSame(repository, (worker as BackgroundWorker).dataSource)
        }
    }

    @Test
    fun workerRunShowsTodaysRemindersFromTheDataLayer() {
        // Turns reminders on before the worker runs; apply updates the in-memory preferences at
        // once.
        repository.preferenceHelper.preferences.edit().putBoolean("REMINDER_ENABLED", true).apply()
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        repository.database.addEntry("reminder", repository.selectedRegion(), today, "Pay the rent")
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.from(CheckReminderWorker::class.java)

        workManager.enqueue(request)
        // Polls for up to 10 seconds, idling the main looper and sleeping 20 ms a pass; get()
        // blocks for the info, which can be null at first. On timeout the loop just ends and the
        // notification check below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfoById(request.id).get()?.state != WorkInfo.State.SUCCEEDED &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Pay the rent"), shown.map { shadowOf(it).contentTitle.toString() })
    }

    @Test
    fun workerRefreshesBringTheSignedInAccountFromTheServer() {
        repository.server.register("ana@example.org", "secret", "Ana", "1990-05-01", 2)
        repository.sessionManager.signIn("ana@example.org", "secret")
        val factory = WorkManager.getInstance(app).configuration.workerFactory
        // Builds the worker through the app's factory and runs doWork synchronously on the test
        // thread; the cast throws for a worker that is not a Worker.
        fun run(type: Class<out ListenableWorker>) =
            (TestListenableWorkerBuilder.from(app, type).setWorkerFactory(factory).build() as Worker).doWork()
        val preferences = repository.preferenceHelper.preferences

        assertEquals(ListenableWorker.Result.success(), run(CheckAndDownloadUserProfileWorker::class.java))
        // The default 0 stands for a missing value, so 2, the last argument given at registration,
        // shows the profile worker copied it.
        assertEquals(2, preferences.getInt("FIRST_DAY_OF_WEEK", 0))
        assertEquals(ListenableWorker.Result.success(), run(SyncCalendarNotesAndBirthdayWorker::class.java))
        assertEquals("1990-05-01", preferences.getString(PrefUtils.BIRTHDAY_KEY, null))
        repository.server.setOnline(false)
        // Once the server is offline, the sync asks WorkManager to retry instead of failing.
        assertEquals(ListenableWorker.Result.retry(), run(SyncCalendarNotesAndBirthdayWorker::class.java))
    }

    private companion object {
        val WORKERS = listOf(
            "AppSetupWorker", "CheckAndDownloadUserProfileWorker", "CheckAndUploadAccountSettingsWorker",
            "CheckCalendarDataVersionWorker", "CheckReminderWorker", "SaveCalendarDataToDbWorker",
            "SubscribePushNotificationGeneralTopicWorker", "SubscribePushNotificationReminderTopicWorker",
            "SyncCalendarNotesAndBirthdayWorker", "UpdateAdsLoadingParameterWorker",
            "UploadPushNotificationTokenWorker", "UploadUserOrderIdWorker",
        )
    }
}
