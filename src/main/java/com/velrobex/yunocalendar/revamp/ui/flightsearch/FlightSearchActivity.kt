/*
 * Builds two airport fields and a search button in code. On create it loads the last outbound
 * airport and then the last inbound one, filling each field with the airport's code; the button
 * saves each non-blank trimmed entry in the same order. All work runs in a main-thread scope
 * cancelled in onDestroy, and the loaders and savers are handed to run for the IO dispatcher.
 */
package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.app.Activity
import com.velrobex.yunocalendar.YunoCalendarApplication
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.calendar.data.CalendarRepository
import app.calendar.data.LastInboundAirportLoader
import app.calendar.data.LastOutboundAirportLoader
import app.calendar.data.SaveInboundAirport
import app.calendar.data.SaveOutboundAirport
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flight search: the outbound and inbound airports, filled with the last ones chosen; searching
 * remembers the entered ones.
 */
class FlightSearchActivity : Activity() {
    lateinit var outboundAirport: EditText
    lateinit var inboundAirport: EditText
    private lateinit var repository: CalendarRepository
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = (application as YunoCalendarApplication).dataSource
        outboundAirport = EditText(this).apply { setHint(R.string.outbound_airport) }
        inboundAirport = EditText(this).apply { setHint(R.string.inbound_airport) }
        val search = Button(this).apply {
            setText(R.string.search_flights)
            setOnClickListener { saveAirports() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(outboundAirport)
            addView(inboundAirport)
            addView(search)
        })
        scope.launch {
            // A null result leaves the field as it is; a non-null result must be an Airport, or
            // the cast throws.
            run(LastOutboundAirportLoader(repository, null))?.let { outboundAirport.setText((it as Airport).code) }
            run(LastInboundAirportLoader(repository, null))?.let { inboundAirport.setText((it as Airport).code) }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun saveAirports() {
        val outbound = outboundAirport.text.toString().trim()
        val inbound = inboundAirport.text.toString().trim()
        scope.launch {
            // The typed text serves as both code and name, so " ABC " saves Airport("ABC", "ABC");
            // a blank field saves nothing.
            if (outbound.isNotEmpty()) run(SaveOutboundAirport(repository, Airport(outbound, outbound), null))
            if (inbound.isNotEmpty()) run(SaveInboundAirport(repository, Airport(inbound, inbound), null))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(block: Any): Any? = withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?)
}
