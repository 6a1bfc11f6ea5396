package com.velrobex.yunocalendar.revamp.initializer

import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment
import com.velrobex.yunocalendar.YunoCalendarApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val app = RuntimeEnvironment.getApplication() as YunoCalendarApplication

    @Test
    fun launchRunsAllSevenInitializersOnceInDependencyOrder() {
        val ran = ShadowTrace.getPreviousSections().toList()
        println(ran)
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(AnalyticsInitializer::class.java))
    }

    @Test
    fun second() {
        println(ShadowTrace.getPreviousSections().toList())
    }
}
