/*
 * Owns the SQLite file calendar.db at schema version 1. onCreate makes three tables, records the
 * first-open time and adds one row for each covered year; the read methods then query these tables
 * through cursors that use closes. Entries are rows of kind, region, date text and title with no
 * key, so addEntry appends even when an identical row exists. The companion keeps one helper per
 * database path, and every caller shares it.
 */
package app.calendar.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local data: when it was first opened, the years the calendar covers, and dated entries
 * (holidays, events, notes, reminders, almanac lines) per region.
 */
class CalendarDatabase(context: Context) : SQLiteOpenHelper(context, "calendar.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE installation (first_open_date INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE calendar_year (year INTEGER PRIMARY KEY)")
        db.execSQL("CREATE TABLE entry (kind TEXT NOT NULL, region TEXT NOT NULL, date TEXT NOT NULL, title TEXT NOT NULL)")
        // This runs only when the file is first created, so the stored time marks the first open,
        // not the install.
        db.insert("installation", null, ContentValues().apply { put("first_open_date", System.currentTimeMillis()) })
        // The range is inclusive: 1938 through 2037 gives 100 rows.
        for (year in FIRST_YEAR..LAST_YEAR) {
            db.insert("calendar_year", null, ContentValues().apply { put("year", year) })
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Null only when the installation table has no row.
     */
    fun firstOpenDate(): Long? =
        readableDatabase.rawQuery("SELECT first_open_date FROM installation LIMIT 1", null).use {
            if (it.moveToFirst()) it.getLong(0) else null
        }

    fun years(): List<Int> =
        readableDatabase.rawQuery("SELECT year FROM calendar_year ORDER BY year", null).use {
            val years = ArrayList<Int>()
            while (it.moveToNext()) years.add(it.getInt(0))
            years
        }

    fun addEntry(kind: String, region: String, date: String, title: String) {
        writableDatabase.insert("entry", null, ContentValues().apply {
            put("kind", kind)
            put("region", region)
            put("date", date)
            put("title", title)
        })
    }

    /** Entries of [kind] for [region], by date; [date] (yyyyMMdd) narrows them to one day. */
    fun entries(kind: String, region: String, date: String? = null): List<CalendarEntry> {
        // A date adds a third placeholder, and listOfNotNull drops a null date so the arguments
        // still match: (note, KR) or (note, KR, 20240101).
        val sql = "SELECT date, title FROM entry WHERE kind = ? AND region = ?" + (if (date != null) " AND date = ?" else "") + " ORDER BY date"
        val args = listOfNotNull(kind, region, date).toTypedArray()
        return readableDatabase.rawQuery(sql, args).use {
            val list = ArrayList<CalendarEntry>()
            while (it.moveToNext()) list.add(CalendarEntry(it.getString(0), it.getString(1)))
            list
        }
    }

    companion object {
        const val FIRST_YEAR = 1938
        const val LAST_YEAR = 2037

        /**
         * Keyed by the database file's full path; it is reached only through the synchronized of.
         */
        private val opened = HashMap<String, CalendarDatabase>()

        /** The one helper of this app's database file, so that no two create it at once. */
        @Synchronized
        fun of(context: Context): CalendarDatabase =
            opened.getOrPut(context.getDatabasePath("calendar.db").path) { CalendarDatabase(context.applicationContext) }
    }
}

/** One dated line of local data; [date] is yyyyMMdd. */
data class CalendarEntry(val date: String, val title: String)
