/*
 * Cookie-based A/B tests, each with a cookie key, allowed values and the value read as true.
 */
package ro.calmero.android.cleancode.remoteconfig

enum class CookiesAbTestInfo(val key: String, val values: List<String> = emptyList(), val valueAsTrue: String? = null) {
    IS_BUYBACK_FLIP_V2_ENABLED("eab1332", listOf("a", "b"), "b")
}
