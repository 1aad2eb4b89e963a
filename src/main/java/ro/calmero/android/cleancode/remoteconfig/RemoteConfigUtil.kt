/*
 * Turns remote config values into typed data and supplies the defaults used when no remote value
 * is set. JSON strings read through RemoteConfigAdapter are parsed with Gson into a reified type,
 * a string-keyed A/B test map, or string and integer lists, and numeric values become a TTL in
 * milliseconds. The parsers fall back to null or an empty list instead of throwing, so callers
 * must treat those results as "absent or unreadable". The defaults map merges one shared table
 * with flavour-specific values. Several of its string defaults are themselves JSON meant for these
 * parsers. No state is shared between calls: each one builds its own Gson instance and, for
 * defaults, its own map.
 */
package ro.calmero.android.cleancode.remoteconfig

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.utils.getFlavourSpecificRemoteConfigDefaultValues
import java.util.concurrent.TimeUnit

/**
 * Parses the JSON string stored under [key] into [T], or returns null when it can't be parsed.
 */
inline fun <reified T> RemoteConfigAdapter.getItem(key: String): T? {
    // Catches every Exception, not only JsonSyntaxException, so a failure inside getString is also
    // swallowed. Unlike the list mappers below, a malformed value here yields null rather than an
    // empty result.
    return try {
        // The anonymous TypeToken subclass only works because the function is inline with a
        // reified T: the call site's full generic type, such as List<String>, is baked in. Without
        // it, erasure would make Gson build plain maps and lists. For example, a stored value of
        // [] read as getItem<List<String>> gives an empty list, while a null string from getString
        // gives null.
        Gson().fromJson(getString(key), object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        // The stack trace is the only sign of a parse failure, because the caller gets the same
        // null as when the key holds no JSON at all.
        e.printStackTrace()
        null
    }
}

/**
 * Returns the merged default table, typically handed to the remote config client so every key has
 * a value before fetched data arrives. The values are Boolean, Int or String. Callers must read
 * each key with the matching getter or parser.
 */
fun getRemoteConfigDefaultValues(): Map<String, Any> {
    // getCommonRemoteConfigDefaultValues creates a new mutable map on every call. The putAll below
    // therefore never alters a shared table, and each caller gets an independent copy.
    val remoteConfigDefaultValues: MutableMap<String, Any> = getCommonRemoteConfigDefaultValues()
    // Flavour values are applied second, so on a key clash they replace the common default. For
    // example, if the flavour map held "is_dark_mode_enabled" to false, the result would hold
    // false instead of the common true. Keys that exist only in the flavour map are added.
    remoteConfigDefaultValues.putAll(getFlavourSpecificRemoteConfigDefaultValues())
    // The map is exposed through the read-only Map type, but the object underneath is the same
    // MutableMap built above.
    return remoteConfigDefaultValues
}

/**
 * The receiver may be null. Then Gson gets a null string and returns null, the non-null assignment
 * to abTestProperties throws, and the catch turns that into a null result.
 */
fun RemoteConfigAdapter?.fromServerAbTest(key: String): String? = try {
    // Gson reads untyped JSON numbers inside a Map<String, Any> as Double. A server value of
    // {"exp": 1} therefore turns "exp" into 1.0, and the toString below returns "1.0", not "1".
    // String values come back unchanged: {"exp": "B"} gives "B".
    val abTestProperties: Map<String, Any> = Gson().fromJson(
        this?.getServerABTestProperties(),
        object : TypeToken<Map<String, Any>>() {}.type
    )

    // containsKey separates a missing key, which returns null, from a present one. A present value
    // is always converted with toString. A nested JSON object or array comes back as Gson's map or
    // list text form, not as the original JSON.
    if (abTestProperties.containsKey(key)) abTestProperties[key].toString() else null
} catch (e: Exception) {
    // Besides the null-receiver case, malformed JSON or a top-level JSON array end up here, so a
    // result of null covers "no adapter", "bad payload" and "key absent" alike.
    e.printStackTrace()
    // Returning null lets callers treat any failure the same as an unset experiment key.
    null
}

/**
 * Parses the receiver as a JSON array of strings. For example, "[\"homepage\", \"listing\"]" gives
 * ["homepage", "listing"] and "[]" gives an empty list. Only JsonSyntaxException is caught, so
 * other runtime exceptions from Gson still propagate to the caller.
 */
fun String.mapToStringArray(): List<String> = try {
    // The nullable element type in the TypeToken lines up with the nullable local, because Gson
    // can return null without throwing. A JSON literal null is one such input.
    val itemsToServiceInfo: List<String>? = Gson().fromJson(
        this,
        object : TypeToken<List<String>?>() {}.type
    )
    // A null parse result is normalised to an empty list, so callers get a non-null list and only
    // have to check for emptiness.
    itemsToServiceInfo ?: emptyList()
} catch (e: JsonSyntaxException) {
    // Any syntax error discards the whole value. A partly valid array yields nothing, not the
    // elements read before the error.
    emptyList()
}

/**
 * Same contract as mapToStringArray, but the elements must be JSON integers. "[1, 2]" gives [1,
 * 2], while "[1.5]" fails inside Gson's integer reading and the catch below returns an empty list.
 */
fun String.mapToIntegerArray(): List<Int> = try {
    // Kotlin's Int is boxed as java.lang.Integer inside the generic list type. Gson therefore uses
    // its integer adapter for each element instead of producing Doubles.
    val itemsToServiceInfo: List<Int>? = Gson().fromJson(
        this,
        object : TypeToken<List<Int>?>() {}.type
    )
    // A null from Gson becomes an empty list, so callers never receive null from this mapper.
    itemsToServiceInfo ?: emptyList()
} catch (e: JsonSyntaxException) {
    // One bad element empties the whole result, the same as a fully malformed string.
    emptyList()
}

/**
 * Reads a numeric config value and treats it as a count of timeUnit, which defaults to hours. With
 * the default of 48 for "cache_duration_saved_addresses", 48 hours becomes 48 × 3,600,000 =
 * 172,800,000 ms. Any value stored in other units must be read with the matching TimeUnit, or the
 * TTL will be wrong by that factor.
 */
fun RemoteConfigAdapter.getLongAsTTL(key: String, timeUnit: TimeUnit = TimeUnit.HOURS): TTL {
    // run hands the fetched long to toMillis as this. TimeUnit.toMillis saturates at
    // Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing, and a negative config value stays
    // negative in milliseconds.
    val timeMs = getLong(key).run { timeUnit.toMillis(this) }
    // The result is always a TTL.Custom built from the converted milliseconds, whatever value the
    // key held.
    return TTL.Custom(timeMs)
}

// <editor-fold desc="Default Remote Config Values">

private fun getCommonRemoteConfigDefaultValues() =
    mutableMapOf<String, Any>(
        "is_guest_checkout_enabled" to true,
        "delivery_estimate_retry_delay" to 3,
        "is_save_card_checked" to true,
        "is_card_available_in_showroom_displayed" to true,
        "cache_duration_saved_payment_tokens" to 48,
        "cache_duration_saved_addresses" to 48,
        "cache_duration_saved_companies" to 48,
        "default_view_for_categories" to "{big:[],small:[],grid:[]}",
        "is_gdpr_age_pop_up_enabled" to true,
        "searchbar_placeholder" to "",
        "fab_homepage_test_agent_url" to "",
        "is_test_agent_fab_enabled" to false,
        "emag_foundation_layout" to "radio",
        "is_characteristics_visible_in_listing" to true,
        "is_auto_logout_enabled" to true,
        "is_module_status_enabled_search_suggestions" to true,
        "is_module_status_enabled_recommendations_home" to true,
        "is_module_status_enabled_recommendations_product" to true,
        "is_module_status_enabled_flash_deals_home" to true,
        "is_module_status_enabled_product_history" to true,
        "is_module_status_enabled_product_reviews" to true,
        "is_module_status_enabled_cart_accessories" to true,
        "is_module_status_enabled_in_app_notifications" to true,
        "number_of_viewers_duration" to 5,
        "number_of_viewers_min_count" to 5,
        "is_offers_count_visible" to false,
        "override_direct_for_app_opened" to false,
        "is_hero_card_visible" to true,
        "is_dynamic_link_share_enabled" to false,
        "is_showroom_in_listing_visible" to true,
        "push_notifications_info" to false,
        "is_buy_again_enabled" to true,
        "microsite_max_banners" to 12,
        "is_add_to_cart_bf_layout_enabled" to false,
        "is_module_status_enabled_product_questions" to true,
        "is_eCredit_enabled" to true,
        "cache_duration_user_details" to 24,
        "product_view_limit_for_location_permission_request" to 15,
        "is_wishlist_in_recommendation_enabled" to false,
        "is_buy_again_favorites_enabled" to true,
        "add_to_cart_recommendations_areas" to "[]",
        "payment_methods_pop_up" to "",
        "display_badges" to "[]",
        "preview_book_button" to false,
        "display_shopping_assistant_pd" to false,
        "display_add_to_cart_listing" to false,
        "product_page_video_description_enabled" to false,
        "is_top_product_page_banner_active" to false,
        "voucher_widget_areas" to "[]",
        "is_request_sorting_params_enabled" to true,
        "is_bf_simulation_header_enabled" to false,
        "add_to_cart_recommendations_widget_areas" to "[]",
        "default_macro_market" to "",
        "show_siblings_without_nav_id" to false,
        "is_new_mda_model_enabled" to false,
        "is_rec_UA_product_impression_tracking_enabled" to true,
        "in_app_updates_enabled" to false,
        "is_banners_in_new_categories_enabled" to false,
        "is_recommendations_in_new_categories_enabled" to false,
        "is_price_per_unit_enabled" to false,
        "map_checkout_pickup_point_selection" to "not_selected",
        "pickup_points_geolocation_threshold" to 10,
        "map_checkout_nearest_easybox_enabled" to true,
        "thank_you_page_cards_order" to """[ "save_card", "upsell_genius", "banner", "feedback", "verified_phone" ]""",
        "is_ribbon_widget_enabled" to false,
        "is_cards_widget_enabled" to false,
        "is_add_to_cart_family_modal_listing_enabled" to false,
        "android_map_checkout_zoom_level_location" to 15,
        "android_map_checkout_zoom_level_locality" to 12,
        "android_map_checkout_zoom_level_selected_pin" to 15,
        "android_map_checkout_padding_multiple_pins" to 50,
        "android_map_checkout_zoom_level_initial" to 6,
        "home_page_cards_order" to """{"layout":[{"type":"banner"},{"type":"quick_links"},{"type":"horizontal_categories"},{"type":"qr_code"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=1&identifier=0"},{"type":"login_incentive"},{"type":"flash_deals"},{"type":"expiring_vouchers"},{"type":"push_notification"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=2&identifier=0"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=3&identifier=0"},{"type":"old_rec_and_banners","url":"/recommendations/by-zone-position?zone=home_mapp&position=4&identifier=0"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=5&identifier=0"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=6&identifier=0"},{"type":"recommendation","url":"/recommendations/by-zone-position?zone=home_mapp&position=7&identifier=0"},{"type":"product_history"}]}""",
        "is_product_brand_logo_enabled" to true,
        "new_fashion_listing_color_options" to """["https://cdn.shop.example/layout/ro/static-upload/red-01.png","https://cdn.shop.example/layout/ro/static-upload/red-01.png","https://cdn.shop.example/layout/ro/static-upload/orange-02.png","https://cdn.shop.example/layout/ro/static-upload/yellow-03.png","https://cdn.shop.example/layout/ro/static-upload/green-04.png","https://cdn.shop.example/layout/ro/static-upload/blue-05.png","https://cdn.shop.example/layout/ro/static-upload/purple-06.png","https://cdn.shop.example/layout/ro/static-upload/pink-07.png","https://cdn.shop.example/layout/ro/static-upload/beige-08.png","https://cdn.shop.example/layout/ro/static-upload/brown-09.png","https://cdn.shop.example/layout/ro/static-upload/grey-10.png","https://cdn.shop.example/layout/ro/static-upload/white-11.png","https://cdn.shop.example/layout/ro/static-upload/black-12.png","https://cdn.shop.example/layout/ro/static-upload/gold-13.png","https://cdn.shop.example/layout/ro/static-upload/silver-14.png","https://cdn.shop.example/layout/ro/static-upload/multicolor-15.png","https://cdn.shop.example/layout/ro/static-upload/transparent-16.png","https://cdn.shop.example/layout/ro/static-upload/bronze-17.png"]""",
        "is_price_tooltip_listing_enabled" to false,
        "is_safe_buy_widget_enabled" to false,
        "is_quick_filters_enabled" to true,
        "is_microsite_out_of_stock_recommendations_enabled" to false,
        "is_high_demand_pick_up_enabled" to false,
        "is_payment_method_new_label_enabled" to true,
        "is_preferred_delivery_method_preselected" to false,
        "display_genius_modal_days" to 7,
        "product_page_cards_order_regular" to """[{"layout":["gallery","section_tabs","banner","brand_logo","top_reviews","new_model","old_model","availability_incentive","campaign_out_of_stock","product_title","family","fashion_reference","price_card","safebuy","emag_financial","voucher_notification","campaign_badges","associated_services","assistant","gift","buyback","eCredit","notification","deliveryEstimate","genius_benefits","resealedWidget","recomendation","recommendation_1","campaign","pickOffers","packagesAndPromotions","separatePurchase","metro","recomendation","recommendation_5","recomendation","recommendation_2","benefits","recomendation","recommendation_3","extraWarranties","description","recomendation","recommendation_4","specifications","compatibleProducts","reviewsAndQuestions","greenTax"]}]""",
        "product_page_cards_order_fashion" to """[{"layout":["gallery","section_tabs","banner","brand_logo","collapsed_specifications","top_reviews","new_model","old_model","availability_incentive","campaign_out_of_stock","product_brand","product_title","family","fashion_reference","price_card","safebuy","emag_financial","voucher_notification","campaign_badges","associated_services","assistant","gift","buyback","eCredit","notification","deliveryEstimate","genius_benefits","resealedWidget","recomendation","recommendation_1","campaign","pickOffers","packagesAndPromotions","separatePurchase","metro","recomendation","recommendation_5","recomendation","recommendation_2","benefits","recomendation","recommendation_3","extraWarranties","description","recomendation","recommendation_4","specifications","compatibleProducts","reviewsAndQuestions","greenTax"]}]""",
        "cache_duration_emag_pay" to 24,
        "listing_badges_test_mode" to false,
        "is_360_resealed_enabled" to false,
        "X_ab_tests_header" to "",
        "is_dark_mode_enabled" to true,
        "is_wishlist_out_of_stock_recommendations_enabled" to false,
        "is_video_player_dfp_enabled" to false,
        "is_services_localities_modal_enabled" to false,
        "cart_page_rec_order" to "{}",
        "is_stories_shuffle_enabled" to true,
        "is_add_to_cart_ads_enabled" to false,
        "is_delivery_in_listing_enabled" to false,
        "is_qr_code_enabled" to false,
        "is_genius_trial_widget_enabled" to false,
        "is_myproducts_reviews_enabled" to false,
        "is_top_reviews_positive_rating_enabled" to false,
        "is_rupture_new_design_enabled" to false,
        "live_feed_areas" to "[]",
        "is_cart_mktp_info_enabled" to true,
        "is_product_reviews_gallery_enabled" to true,
        "is_stories_profiling_enabled" to true,
        "is_label_campaign_navigation_enabled" to false,
        "accepted_deeplinks_url_domains" to "[]",
        "is_add_to_cart_rec_enabled" to true,
        "is_genius_progressbar_cart_enabled" to false,
        "is_genius_progressbar_modal_enabled" to false,
        "is_checkout_donation_enabled" to false,
        "my_account_items_order" to """{"layout":["backend_settings","update","edit_account","account_settings","vouchers","cards","service","returns","warranties","reviews","delivery_addresses","fav_pickup","billing","raiffeisen","theme","accessibility","notifications","cookies_consent","feedback","help","marketplace"],"pre_chat":["active_orders","active_services","active_claims"],"header":["orders","genius","wallet","chat"]}""",
        "is_miaw_chat_enabled" to false,
        "notification_screen_day_limit" to 14,
        "notification_screen_area" to """{"home" : 5, "product_details" : 5, "listing" : 5,  "account" : 1}""",
        "is_badges_cart_enabled" to false,
        "is_genius_toggle_cart_enabled" to false,
        "is_genius_button_cart_enabled" to false,
        "is_services_widget_in_wishlist_enabled" to false,
        "is_services_widget_in_account_enabled" to false,
        "empty_cart_rec_order" to "{}",
        "empty_cart_rec_order" to "{}",
        "is_quick_values_enabled" to false,
        "empty_cart_rec_order" to "{}",
        "is_new_unfair_products_displayed" to false,
        "is_delete_account_enabled" to false,
        "genius_realtime_updates" to false,
        "is_promote_phone_verify_account_enabled" to false,
        "new_design_quick_filters_enabled" to false,
        "is_voucher_pd_enabled" to false,
        "is_voucher_listings_enabled" to false,
        "is_sticky_wallet_installments_enabled" to false,
        "new_design_options_product_enabled" to false,
        "is_criteo_enabled" to false,
        "is_criteo_networking_batching_enabled" to true,
        "is_old_other_offers_button_enabled" to true,
        "is_new_other_offers_button_enabled" to false,
        "is_other_offers_widget_enabled" to false,
        "is_new_genius_trial_enabled" to false,
        "is_buyback_redesign_enabled" to true,
        "is_prechat_enabled" to false,
        "is_checkout_currency_enabled" to false,
        "is_qr_screen_notification_enabled" to false,
        "is_rtbhouse_enabled" to false,
        "is_genius_upsell_delivery_enabled" to false,
        "is_flip_buyback_enabled" to false,
        "is_savings_modal_campaign_enabled" to false,
        "account_google_consent_name" to "",
        "display_filters_number_results" to true,
        "is_ecredit_single_line_displayed" to false,
        "wallet_budget_widget_areas" to "[]",
        "is_delivery_in_wishlist_enabled" to false,
        "is_delivery_cutoff_pd_enabled" to false,
        "is_delivery_in_cart_enabled" to false,
        "is_pd_rating_add_review_text_displayed" to false,
        "is_add_review_updated_enabled" to false,
        "seller_rating_enabled_areas" to """["listing","wishlist","product_details", "other"]""",
        "is_swipe_delete_cards_enabled" to false,
        "is_firebase_tracking_enabled" to true,
        "is_facebook_tracking_enabled" to true,
        "is_google_dfp_tracking_enabled" to true,
        "retry_get_filters_values_ms" to 0,
        "eprotect_terms_and_conditions_link" to "https://www.shop.example/lps/termeni-si-conditii-eprotect",
        "is_other_offers_click_enabled" to true,
        "is_delivery_in_other_offers_enabled" to false,
        "is_genius_deals_in_new_categories_enabled" to false,
        "is_compare_button_on_fashion_enabled" to true,
        "is_product_title_brand_enabled" to false,
        "is_visual_search_enabled" to false,
        "is_visual_search_camera_pd_enabled" to false,
        "is_visual_search_tracking_enabled" to false,
        "is_collapsed_specifications_enabled" to false,
        "is_buyback_flip_v2_enabled" to false,
        "listing_product_image_swipe_size" to 1,
        "is_size_guide_pd_enabled" to false,
        "pd_fit_finder_characteristic_key" to -1,
        "use_header_cookies_ab_tests_ui_app" to false,
        "is_fashion_recommendations_enabled" to false,
        "is_genius_rec_fashion_enabled" to false,
        "add_to_wishlist_rec_areas" to "[]",
        "is_submethods_wallet_displayed" to false,
        "is_two_wallet_installments_pd_enabled" to false,
        "genius_save_card_areas" to "[]",
        "display_genius_save_card_days" to 0,
        "kyc_widget_areas" to "[]",
        "display_kyc_widget_hours" to 0,
        "is_genius_cart_toggle_on_enabled" to false,
        "is_wallet_reasons_cart_enabled" to false,
        "is_promo_wallet_priority_enabled" to false,
        "is_gspr_pd_enabled" to false,
        "is_genius_deals_voucher_in_cart_enabled" to false,
        "is_genius_deals_voucher_in_pd_enabled" to false,
        "is_product_display_in_modal" to false,
        "is_resealed_under_price_pd_enabled" to false,
        "is_euro_price_displayed" to false,
        "atc_pd_recommendation" to "recommendations/by-zone-position?zone=matc&position=1",
        "fbt_cart_recommendations" to "recommendations/by-zone-position?zone=mcart&position=1",
        "is_customer_inbox_enabled" to false,
        "is_bnpl_on_nonemag_products_displayed" to false,
        "is_delivery_progress_bar_cart_enabled" to false,
        "is_delivery_progress_bar_modal_enabled" to false,
        "fbt_vendor_cart_recommendations" to "recommendations/by-zone-position?zone=cart_td&position=1",
        "is_new_card_benefits_displayed" to false,
        "is_bnpl_on_certain_categories_displayed" to false,
        "is_tiktok_tracking_enabled" to false,
        "cookies_consent_cache_days" to 14,
        "is_shuffle_banners_homepage_enabled" to false,
        "voucher_coins_popup_days" to 14,
        "voucher_coins_pill_hours" to 24,
        "voucher_coins_areas" to "[\"homepage\", \"listing\", \"favorites\", \"account\"]",
        "is_autoscroll_banners_homepage_enabled" to false,
        "companies_ui_refactor_kill_switch" to false,
        "is_performance_tracing_enabled" to true,
        "is_tags_on_reviews_enabled" to false,
        "is_card_ott_enabled" to false,
        "is_appsflyer_tracking_enabled" to false,
        "accessibility_screen_text" to "",
        "display_genius_family_modal_views" to "",
        "display_genius_family_modal_days" to "",
        "homepage_notifications_days" to 5,
        "is_app_start_webview_enabled" to false,
        "is_blue_reviews_enabled" to false,
        "display_genius_offer_modal_views" to "",
        "display_genius_offer_modal_days" to "",
        "notifications_popup_custom_view" to """{
   "product_details":{
      "favorites_add_count":8,
      "title":"Activează notificările pentru a afla rapid atunci când scade prețul unui produs favorit!",
      "image":"https://cdn.shop.example/layout/ro/static-upload/img-phone-copy.png",
      "notifications":[
         {
            "image":"https://cdn.shop.example/layout/ro/static-upload/shoplogonotifications.png",
            "title":"Alertă preț 🎉",
            "subtitle":"Vești bune! Produsul tău din favorite are o reducere de 20%!"
         },
         {
            "image":"https://cdn.shop.example/layout/ro/static-upload/shoplogonotifications.png",
            "title":"Înapoi în stoc ⭐",
            "subtitle":"Vești bune! Produsul din coșul tău a revenit în stoc"
         }
      ],
      "subtitle":"Poți schimba notificările când vrei",
      "is_button_dark":false,
      "category_ids_to_activate":[
         3,
         6
      ]
   }
}""",
        "is_pickup_tax_concatenated_enabled" to false,
        "thank_you_page_banner_content" to "",
        "is_notifications_status_webview_enabled" to true,
        "app_start_webview_cache_days" to 3,
        "is_new_card_simplified_enabled" to false,
        "is_listing_conditions_department_used" to false,
    )

// </editor-fold>
