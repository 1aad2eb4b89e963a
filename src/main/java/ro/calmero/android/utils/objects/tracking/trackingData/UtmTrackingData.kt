/*
 * Supplies UTM campaign values, using values passed in directly or reading them from the
 * deeplink's query string when none was given. Each getter parses the deeplink again on every read
 * and falls back to "", so the results are never null.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import android.net.Uri

class UtmTrackingData(val deeplink: String? = null, private val _utmSource: String? = null, private val _utmMedium: String? = null, private val _utmCampaign: String? = null, private val _utmContent: String? = null) {

    companion object {
        const val KEY_UTM_SOURCE = "utm_source"
        const val KEY_UTM_MEDIUM = "utm_medium"
        const val KEY_UTM_CAMPAIGN = "utm_campaign"
        const val KEY_UTM_CONTENT = "utm_content"
        const val KEY_CMP_ID = "cmpid"
        const val KEY_EXT_CMP_ID = "extcmpid"
    }

    val utmSource: String
        get() {
            if (_utmSource == null) return Uri.parse(deeplink ?: "").getQueryParameter(KEY_UTM_SOURCE) ?: ""
            return _utmSource
        }

    val utmMedium: String
        get() {
            if (_utmMedium == null) return Uri.parse(deeplink ?: "").getQueryParameter(KEY_UTM_MEDIUM)
                ?: ""
            return _utmMedium
        }

    val utmCampaign: String
        get() {
            if (_utmCampaign == null) return Uri.parse(deeplink ?: "").getQueryParameter(KEY_UTM_CAMPAIGN) ?: ""
            return _utmCampaign
        }

    val utmContent: String
        get() {
            if (_utmContent == null) return Uri.parse(deeplink ?: "").getQueryParameter(KEY_UTM_CONTENT) ?: ""
            return _utmContent
        }

    /**
     * Returns "" when the deeplink is null or has no host.
     */
    val host: String
        get() = Uri.parse(deeplink ?: "").host ?: ""

}
