/*
 * Returns a per-install identifier kept in shared preferences and creates one on first request. A
 * new identifier is 19 digits long. It joins the two-digit year, the zero-based day of the year,
 * the seconds since midnight and a random number, each padded with zeros to a fixed width.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import okio.ByteString.Companion.decodeBase64
import ro.calmero.android.cleancode._common.di.provideSharedPreferences

/**
 * Get/Set Unique Identifier for this device. LT-UUID-T
 */
object DeviceUniqueIdProvider {

    /**
     * A missing or empty stored value leads to a new identifier. The new identifier is saved with
     * apply, so it is in memory at once and reaches disk later.
     */
    fun getUniqueIdentifier(): String = sharedPref.getString(keyDeviceUniqueIdProvider, "")?.takeIf { it.isNotEmpty() }
        ?: run {
            generateUUID().also {
                saveUniqueIdentifier(it)
            }
        }

    private fun saveUniqueIdentifier(uuid: String?) {
        uuid ?: return
        sharedPref.edit { putString(keyDeviceUniqueIdProvider, uuid) }
    }

    private fun generateUUID(): String {
        val calendar: Calendar = Calendar.getInstance()
        val year: String = SimpleDateFormat("yy", Locale.US).format(calendar.time)
        // Example: the 33rd day of the year at 01:00:05 gives 032 and 03605. The random part
        // ranges from 0 to 999,999,998 and is padded to nine digits.
        val daysFromNewYear: String = (calendar[Calendar.DAY_OF_YEAR] - 1).toString().padStart(3, '0')
        val secondsFromDayBegin: String = getSecondsFromBeginOfTheDay().toString().padStart(5, '0')
        val randomNumber: String = Random().nextInt(999_999_999).toString().padStart(9, '0')
        return "$year$daysFromNewYear$secondsFromDayBegin$randomNumber"
    }

    private fun getSecondsFromBeginOfTheDay(): Int {
        val cal = Calendar.getInstance()
        return (cal[Calendar.HOUR_OF_DAY] * 3_600) + (cal[Calendar.MINUTE] * 60) + (cal[Calendar.SECOND])
    }

    /**
     * Unused helper that reads a value from a Base64-encoded JSON token.
     */
    private fun getInfoFromToken(key: String, token: String?): String? {
        // A null token, invalid Base64, JSON null and malformed JSON each end in an empty map, so
        // each of them returns null for the key.
        return try {
            with(token?.decodeBase64()?.utf8()) {
                Gson().fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type)
            } ?: mapOf()
        } catch (e: JsonSyntaxException) {
            emptyMap<String, String>()
        }[key]
    }

    const val headerKey = "X-LTUUID"

    private val sharedPref: SharedPreferences by lazy { provideSharedPreferences() }
    private const val keyDeviceUniqueIdProvider = "keyDeviceUniqueIdProv_lt"
}
