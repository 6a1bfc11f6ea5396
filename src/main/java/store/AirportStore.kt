/*
 * Pairs the flight search preferences file with a JSON converter that looks up each class's
 * kotlinx serializer at runtime.
 */
package store

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Where flight search keeps its chosen airports: the settings file and their JSON form. */
class AirportStore(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val serializer = JsonSerializer()
}

/** Turns a @Serializable value into JSON and back. */
class JsonSerializer {
    /**
     * The serializer comes from the value's runtime class, so the caller's declared type does not
     * matter.
     */
    fun toJson(value: Any): String = Json.encodeToString(serializer(value.javaClass), value)

    fun fromJson(type: Class<*>, json: String): Any? = Json.decodeFromString(serializer(type), json)
}
