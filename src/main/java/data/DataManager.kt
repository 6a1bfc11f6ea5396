package data

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm

/** What the screens' view models ask of the data layer. */
interface DataManager {
    /** The 24 solar terms of [year], in date order. */
    suspend fun getSolarTerms(year: Int): List<SolarTerm>

    /** Every stored note, in date order. */
    suspend fun getAllCalendarNotes(): List<CalendarNotes2>

    /** Stores [text] as the note of [dateKey] (yyyyMMdd), in place of any earlier one. */
    suspend fun saveCalendarNotes(dateKey: String, text: String)
}

/** The app's one data layer is the repository. */
typealias AppDataManager = app.calendar.data.CalendarRepository
