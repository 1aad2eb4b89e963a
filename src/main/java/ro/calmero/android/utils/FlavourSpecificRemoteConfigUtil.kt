/*
 * Builds this flavour's default values for remote-config keys as one fixed map. The values mix
 * booleans, plain strings, JSON-array strings and one integer.
 */
package ro.calmero.android.utils

/**
 * Return the Default *flavour specific* Values for the [FirebaseRemoteConfig] mechanism.
 * Add here all the Firebase Remote Configs that are specific to this flavor.
 */
fun getFlavourSpecificRemoteConfigDefaultValues(): Map<String, Any> {
    // A new map is built on every call. Values are typed Any, so nothing here checks that a key's
    // default matches the type its readers expect. The two list-like keys hold the string "[]"
    // rather than a list, and several keys default to an empty string.
    return mapOf(
        "push_notification_info_text" to "Engedélyezd az értesítéseket, hogy naprakész legyél a legfrissebb hírekkel és promóciókkal",
        "is_favorite_pickup_point_enabled" to false,
        "is_custom_donation_enabled" to true,
        "login_link_terms_and_conditions" to "https://www.shop.example/help/altalanos-felhasznalasi-feltetelek/",
        "login_link_privacy_policies" to "https://www.shop.example/help/szemelyi-adatok-vedelme/",
        "display_genius_modal_views" to "",
        "is_best_installment_displayed" to false,
        "marketplace_disclaimer" to "Example Marketplace minősített partner",
        "live_feed_url" to "https://cdn.shop.example/assets/hu/pages/campaign/feeds.json",
        "is_listing_ads_enabled" to false,
        "accepted_deeplinks_url_domains" to "[]",
        "display_green_easybox_info_in_checkout" to false,
        "legal_disclaimer_pd" to "",
        "genius_expires_soon_areas" to "[]",
        "display_genius_expires_soon_days" to 14,
        "fiscal_information_link" to "",
        "eprotect_terms_and_conditions_link" to ""
    )
}
