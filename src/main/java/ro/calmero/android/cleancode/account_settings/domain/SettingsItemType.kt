/*
 * Kinds of settings entries; only TRACKING_PREFERENCES has a trackingKey, every other constant
 * keeps the null default.
 */
package ro.calmero.android.cleancode.account_settings.domain

enum class SettingsItemType(val trackingKey: String? = null) {
    CHANGE_PASSWORD,
    ACTIVATE_PHONE,
    MULTI_FACTOR,
    TRACKING_PREFERENCES("tracking_preferences"),
    UNKNOWN
}
