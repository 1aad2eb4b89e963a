/*
 * Enum constants each carry a string value, and the companion lookup maps such a value back to its
 * constant.
 */
package ro.calmero.android.cleancode.login.presentation.vm

enum class GeniusPlatform(val value: String) {
    EMAG("emag"),
    TAZZ("tazz"),
    FASHION_DAYS("fashion-days"),
    FRESHFUL("freshful");

    companion object {
        fun getPlatformEnum(value: String): GeniusPlatform? {
            // The match is exact and case-sensitive, and an unknown string gives null.
            return GeniusPlatform.entries.firstOrNull { it.value == value }
        }
    }
}
