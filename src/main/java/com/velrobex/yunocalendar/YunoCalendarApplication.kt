/*
 * Builds the app component lazily, from a new RootComponent and RetainedComponent, on first use.
 * Kotlin's default synchronized lazy makes that happen once per process. dataSource goes through
 * the root's cached provider, so every read returns the same repository.
 */
package com.velrobex.yunocalendar

import android.app.Application
import app.calendar.data.CalendarRepository
import app.di.AppComponent
import app.di.RetainedComponent
import app.di.RootComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The manifest's Application: the process-wide host of the app. It hands out the app's component,
 * from which the start-up initializers read their entry points.
 */
class YunoCalendarApplication : Application(), GeneratedComponentManager<AppComponent> {
    private val component by lazy { AppComponent(RootComponent(this), RetainedComponent()) }

    override fun generatedComponent(): AppComponent = component

    /** The app's one data layer, which every screen shares. */
    val dataSource: CalendarRepository get() = component.root.dataSourceProvider.get() as CalendarRepository
}
