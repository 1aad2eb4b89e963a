/*
 * Helper functions that build the JSON for one event, gather event objects into a JSON array, and
 * supply request fields: an RFC3339 UTC timestamp and device data read from Android Build or from
 * CriteoSdk.config.
 */
package ro.calmero.android.criteo.internal

import android.os.Build
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ro.calmero.android.criteo.CriteoSdk
import ro.calmero.android.criteo.internal.api.PostEventRequestBody

/**
 * For name "view" with params id=5 and tags=listOf(1), the result is {"event":"view","id":5},
 * because values that are not Boolean, Char, Number, String or JsonElement are skipped; a param
 * keyed "event" replaces the name, since add overwrites an existing member.
 */
internal fun createEventJson(eventName: String, params: Map<String, Any>): JsonObject {
    val json = JsonObject()
    json.add("event", JsonPrimitive(eventName))
    params.forEach {
        when (val value = it.value) {
            is Boolean -> json.add(it.key, JsonPrimitive(value))
            is Char -> json.add(it.key, JsonPrimitive(value))
            is Number -> json.add(it.key, JsonPrimitive(value))
            is String -> json.add(it.key, JsonPrimitive(value))
            is JsonElement -> json.add(it.key, value)
        }
    }
    return json
}

internal fun List<JsonObject>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    for (json in this) {
        jsonArray.add(json)
    }
    return jsonArray
}
/**
 * The timestamp always uses ASCII digits, whatever locale is passed, so it stays valid RFC3339.
 */
internal fun getCurrentTimestamp(locale: Locale): String {
    val calendar = Calendar.getInstance() // Get the current date and time
    val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US) // RFC3339 format
    // Without UTC, the literal 'Z' suffix would mislabel local time.
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(calendar.getTime()) // Format the date and time according to the specified format
}

internal fun getOSVersion(): PostEventRequestBody.Os {
    return PostEventRequestBody.Os(os = "ANDROID", version = Build.VERSION.SDK_INT.toString())
}

internal fun getDeviceModel(): String {
    return Build.MODEL
}

internal fun getUserAgent(): String {
    return ""
}

internal fun getUserGaid(): String {
    // Falls back to an empty string when no advertising-id store is configured or the store reads
    // null.
    return CriteoSdk.config.advertisingIdStore?.read() ?: ""
}

internal fun getUserIp(): String {
    return CriteoSdk.config.deviceIp ?: ""
}
