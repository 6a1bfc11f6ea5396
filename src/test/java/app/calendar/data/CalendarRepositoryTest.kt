/*
 * Runs CalendarRepository against a server object built from the same context and passed into it.
 * Covers reading the latest data version online and offline, picking today's events for the
 * selected region from the local database, and account settings and session state that follow the
 * server's sign-in state.
 */
package app.calendar.data

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.server.YunoCalendarServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalendarRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = YunoCalendarServer(context)
    private val repository = CalendarRepository(context, server)

    @Test
    fun latestDataVersionFallsBackToTheLastReadOneOnlyWhenAllowed() {
        server.publishDataVersion("3")
        // An online read returns the published "3" and remembers it.
        assertEquals("3", repository.getLatestDataVersion(true))
        server.setOnline(false)
        // Offline with true the result is an empty string; with false the last value read, "3", is
        // returned.
        assertEquals("", repository.getLatestDataVersion(true))
        assertEquals("3", repository.getLatestDataVersion(false))
    }

    @Test
    fun todaysEventsAreTheSelectedRegionsEntriesOfToday() = runBlocking {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // The selected region is read from this preference key.
        repository.preferenceHelper.preferences.edit().putString("SELECTED_REGION", "ID").apply()
        repository.database.addEntry("event", "ID", today, "Meeting")
        // Entries dated on another day, stored for another region or of another kind must all be
        // left out of today's events.
        repository.database.addEntry("event", "ID", "19991231", "Old")
        repository.database.addEntry("event", "MY", today, "Elsewhere")
        repository.database.addEntry("note", "ID", today, "A note")
        assertEquals(listOf(CalendarEntry(today, "Meeting")), repository.loadTodayEvents(true))
        // observeNotes emits the region together with that region's notes, here the one note dated
        // today.
        assertEquals(Pair("ID", listOf(CalendarEntry(today, "A note"))), repository.observeNotes("ID").first())
    }

    @Test
    fun accountSettingsAndSessionFollowTheServer() = runBlocking {
        // Registers without a birth date; the 2 reappears as the AccountSettings value.
        server.register("ana@example.org", "secret", "Ana", null, 2)
        repository.sessionManager.signIn("ana@example.org", "secret")
        repository.refreshAccountSettings()
        val (user, result) = repository.observeAccountSettings().first()
        assertEquals("ana@example.org", user)
        assertEquals(AccountSettings(2), result.data)
        // Ends the session on the server side, so the refresh below finds the token refused and
        // clears the local session.
        server.signOut(repository.sessionManager.token!!)
        repository.refreshSignInState(true)
        assertNull(repository.sessionManager.state.value)
        // After the sign-out the account settings flow still reports SUCCESS.
        assertEquals(ResourceStatus.SUCCESS, repository.observeAccountSettings().first().second.status)
    }
}
