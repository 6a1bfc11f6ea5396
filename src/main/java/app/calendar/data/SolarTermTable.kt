/*
 * Pairs each row of a tab-separated raw resource with the day the Sun's apparent longitude reaches
 * 285° + 15° × the row's position in the year. termMillis refines a guess by turning the longitude
 * gap from sunLongitude into days until the gap closes. termsOf then writes that moment as a
 * yyyyMMdd day in the chosen zone.
 */
package app.calendar.data

import android.content.Context
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * The 24 solar terms of a year: their names from res/raw/solar_terms.tsv, their days computed from
 * the Sun's apparent ecliptic longitude (a low-precision solar theory, good to a few minutes).
 */
object SolarTermTable {
    /**
     * Julian day of the Unix epoch, midnight UTC.
     */
    private const val UNIX_EPOCH_JD = 2440587.5

    fun termsOf(context: Context, year: Int, zone: TimeZone = TimeZone.getDefault()): List<SolarTerm> {
        val rows = context.resources.openRawResource(R.raw.solar_terms).bufferedReader().use { it.readLines() }
            .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).also { it.timeZone = zone }
        return rows.mapIndexed { index, row ->
            SolarTerm(format.format(Date(termMillis(year, index))), row[1], row[2], row[0], row[3], row[4], row[5], row[6])
        }
    }

    /** When (epoch ms) the Sun reaches the [index]-th term of [year], at 285° + 15° × index. */
    fun termMillis(year: Int, index: Int): Long {
        // Index 0 aims at 285°, index 5 at 360 % 360 = 0°, and index 23 at 630 % 360 = 270°.
        val target = (285.0 + 15.0 * index) % 360.0
        // First guess: 6 January plus about 15.22 days per term, which is a 24th of a year.
        var jd = LocalDate.of(year, 1, 6).toEpochDay() + UNIX_EPOCH_JD + 15.22 * index
        for (step in 0 until 20) {
            // Wraps the gap into [-180, 180). For example, target 0 and longitude 359.5 give
            // -359.5, then 180.5, then 0.5 degrees still to go.
            val diff = ((target - sunLongitude(jd)) % 360.0 + 540.0) % 360.0 - 180.0
            jd += diff * 365.2422 / 360.0
            if (abs(diff) < 1e-7) break
        }
        return ((jd - UNIX_EPOCH_JD) * 86_400_000.0).roundToLong()
    }

    /** The Sun's apparent longitude in degrees at Julian day [jd]. */
    private fun sunLongitude(jd: Double): Double {
        val t = (jd - 2451545.0) / 36525.0
        val l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t)
        val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m)
        val omega = Math.toRadians(125.04 - 1934.136 * t)
        return l0 + c - 0.00569 - 0.00478 * sin(omega)
    }
}
