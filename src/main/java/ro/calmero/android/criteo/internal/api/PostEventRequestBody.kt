/*
 * Models the JSON body posted to the event endpoint, with SerializedName fixing each wire key. The
 * create factory fills the account and locale data from the config. It reads the IP, timestamp,
 * device model, user agent, GAID and OS info from helper functions at call time. It leaves the
 * events array empty for the caller to fill.
 */
package ro.calmero.android.criteo.internal.api

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import ro.calmero.android.criteo.CriteoConfig
import ro.calmero.android.criteo.internal.getCurrentTimestamp
import ro.calmero.android.criteo.internal.getDeviceModel
import ro.calmero.android.criteo.internal.getOSVersion
import ro.calmero.android.criteo.internal.getUserAgent
import ro.calmero.android.criteo.internal.getUserGaid
import ro.calmero.android.criteo.internal.getUserIp

internal data class PostEventRequestBody(
    @SerializedName("account")
    val account: Account,
    @SerializedName("site_type")
    val siteType: String,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("ua")
    val userAgent: String,
    @SerializedName("id")
    val id: Id,
    @SerializedName("os")
    val os: Os,
    @SerializedName("events")
    val events: JsonArray,
) {
    data class Account(
        @SerializedName("an")
        val accountName: String,
        @SerializedName("cn")
        val countryCode: String,
        @SerializedName("ln")
        val languageCode: String,
    )

    data class Id(
        @SerializedName("gaid")
        val gaid: String,
    )

    /**
     * Filled by getOSVersion, so that function's return type must be this class.
     */
    data class Os(
        @SerializedName("os")
        val os: String,
        @SerializedName("version")
        val version: String,
    )

    companion object {
        /**
         * Each call reads the current IP, time and ad ID, so a body reflects the moment it is
         * built; site type, version and source are fixed strings. Country and language are
         * lowercased with the config locale, so a locale with language ro and country RO gives cn
         * ro and ln ro.
         */
        fun create(config: CriteoConfig): PostEventRequestBody {
            return PostEventRequestBody(
                account = Account(
                    accountName = config.accountName,
                    countryCode = config.locale.country.lowercase(config.locale),
                    languageCode = config.locale.language.lowercase(config.locale),
                ),
                siteType = "aa",
                ip = getUserIp(),
                timestamp = getCurrentTimestamp(config.locale),
                version = "s2s_v1.0.0",
                source = "criteo",
                deviceModel = getDeviceModel(),
                userAgent = getUserAgent(),
                id = Id(
                    gaid = getUserGaid(),
                ),
                os = getOSVersion(),
                events = JsonArray(),
            )
        }
    }
}
