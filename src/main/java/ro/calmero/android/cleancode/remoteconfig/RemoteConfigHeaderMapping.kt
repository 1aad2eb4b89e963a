/*
 * Maps Firebase config keys to cookie A/B tests and checks a cookie value, ignoring case, against
 * a test's true value.
 */
package ro.calmero.android.cleancode.remoteconfig

import ro.calmero.android.cleancode._common.extensions.normalize

val headerMappingData: Map<String, CookiesAbTestInfo> = mutableMapOf(
    "is_buyback_flip_v2_enabled" to CookiesAbTestInfo.IS_BUYBACK_FLIP_V2_ENABLED
)

fun CookiesAbTestInfo?.toBoolean(cookieValue: String?): Boolean {
    return (this?.valueAsTrue?.equals(cookieValue, true)).normalize()
}
