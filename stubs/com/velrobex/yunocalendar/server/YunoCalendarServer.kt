// Stand-in: the app's own server cannot be had here. This small replacement keeps what the server holds
// (accounts, sessions, the published app release, data version and its calendar entries, banner, region info) in a JSON file
// on this device and answers the app's calls from it; nothing is answered that was not stored.
// setOnline(false) makes every call fail as an unreachable host does.
package com.velrobex.yunocalendar.server

import android.content.Context
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException
import java.io.File
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** One calendar entry of a data version: its kind (holiday, event, ...), region, date (yyyyMMdd) and title. */
data class CalendarDataEntry(val kind: String, val region: String, val date: String, val title: String)

class YunoCalendarServer(context: Context) {
    private val file = File(context.filesDir, "yuno-server.json")

    private fun load(): JSONObject = if (file.exists()) JSONObject(file.readText()) else JSONObject()

    private fun save(state: JSONObject) = file.writeText(state.toString())

    private fun section(state: JSONObject, name: String): JSONObject =
        state.optJSONObject(name) ?: JSONObject().also { state.put(name, it) }

    /** Every answer starts here: an offline server cannot be reached. */
    private fun reach(): JSONObject {
        val state = load()
        if (!state.optBoolean("online", true)) throw AuthorisationException("Unable to resolve host \"yuno-server\"")
        return state
    }

    fun setOnline(online: Boolean) = save(load().put("online", online))

    fun register(email: String, password: String, name: String, birthday: String?, firstDayOfWeek: Int) {
        val state = load()
        section(state, "accounts").put(email, JSONObject().put("password", password).put("name", name)
            .put("birthday", birthday).put("firstDayOfWeek", firstDayOfWeek))
        save(state)
    }

    /** A new session token for the account, or a refusal with code 7 for wrong credentials. */
    fun signIn(email: String, password: String): String {
        val state = reach()
        val account = section(state, "accounts").optJSONObject(email)
        if (account == null || account.getString("password") != password) {
            throw MyClientRequestException(7, "Wrong e-mail or password")
        }
        val token = UUID.randomUUID().toString()
        section(state, "sessions").put(token, email)
        save(state)
        return token
    }

    fun signOut(token: String) {
        val state = reach()
        section(state, "sessions").remove(token)
        save(state)
    }

    private fun account(token: String): Pair<String, JSONObject> {
        val state = reach()
        val email = section(state, "sessions").optString(token, "")
        val account = section(state, "accounts").optJSONObject(email)
            ?: throw AuthenticationThrowable("Session expired")
        return Pair(email, account)
    }

    fun user(token: String): YunoUser = account(token).let { (email, account) -> YunoUser(email, account.getString("name"), email) }

    fun birthday(token: String): String? = account(token).second.let { if (it.isNull("birthday")) null else it.getString("birthday") }

    fun accountSettings(token: String): AccountSettings = AccountSettings(account(token).second.getInt("firstDayOfWeek"))

    fun publishAppRelease(versionCode: Int, message: String, url: String) =
        save(load().put("release", JSONObject().put("versionCode", versionCode).put("message", message).put("url", url)))

    /** The latest published release: (version code, message, link), or null before any. */
    fun appRelease(): Triple<Int, String, String>? =
        reach().optJSONObject("release")?.let { Triple(it.getInt("versionCode"), it.getString("message"), it.getString("url")) }

    fun publishDataVersion(version: String) = save(load().put("dataVersion", version))

    fun dataVersion(): String = reach().optString("dataVersion", "")

    /** Adds [entry] to the calendar data published for [version]. */
    fun publishCalendarEntry(version: String, entry: CalendarDataEntry) {
        val state = load()
        val versions = section(state, "calendarData")
        versions.put(version, (versions.optJSONArray(version) ?: JSONArray()).put(JSONObject().put("kind", entry.kind)
            .put("region", entry.region).put("date", entry.date).put("title", entry.title)))
        save(state)
    }

    /** The calendar entries published for [version]; none before any. */
    fun calendarEntries(version: String): List<CalendarDataEntry> {
        val entries = section(reach(), "calendarData").optJSONArray(version) ?: JSONArray()
        return (0 until entries.length()).map { entries.getJSONObject(it) }
            .map { CalendarDataEntry(it.getString("kind"), it.getString("region"), it.getString("date"), it.getString("title")) }
    }

    fun publishBanner(text: String) = save(load().put("banner", text))

    fun banner(): String? = reach().let { if (it.has("banner")) it.getString("banner") else null }

    fun publishRegionInfo(region: String, text: String) {
        val state = load()
        section(state, "regionInfo").put(region, text)
        save(state)
    }

    fun regionInfo(region: String): String =
        section(reach(), "regionInfo").optString(region, null) ?: throw MyClientRequestException(404, "No information for $region")

    /** Keeps [value] under [key] in the account that [token] signs in. */
    fun putAccountValue(token: String, key: String, value: String) {
        val state = reach()
        val email = section(state, "sessions").optString(token, "")
        section(state, "accounts").optJSONObject(email)?.put(key, value) ?: throw AuthenticationThrowable("Session expired")
        save(state)
    }
}
