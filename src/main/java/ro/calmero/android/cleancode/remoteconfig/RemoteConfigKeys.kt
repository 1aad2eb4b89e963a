/*
 * Holds the string names under which remote configuration values are looked up, gathered as
 * compile-time constants in one object so that every reader of a setting uses the same spelling.
 * Nothing here reads, stores or defaults a value: each member is only a name, and the type, range
 * and fallback of the value behind it are decided by the code that looks it up. Every member is a
 * `const val`, so the compiler copies the string into each use site, and a changed value reaches a
 * caller only when that caller is recompiled. Many strings begin with "is_" and end with
 * "_enabled", while others end in "_areas", "_order", "_days", "_hours" or "_url".
 */
package ro.calmero.android.cleancode.remoteconfig

/**
 * Used only as a namespace: because each member is a const val, a use such as
 * RemoteConfigKeys.REMOTE_CONFIG_KEY_STATIC_URL compiles to the literal string and never touches
 * the object instance. Members are not sorted by name or by value for most of the file, so find a
 * key by searching for its string.
 */
object RemoteConfigKeys {
    /**
     * The Kotlin name begins with REMOTE_ instead of REMOTE_CONFIG_, as does
     * REMOTE_ACCEPTED_DEEPLINKS_URL_DOMAINS further down, so a search for the longer prefix skips
     * both. Only the string matters when the value is looked up.
     */
    const val REMOTE_IS_CHECKOUT_DONATION_ENABLED = "is_checkout_donation_enabled"
    const val REMOTE_CONFIG_IS_360_RESEALED_ENABLED = "is_360_resealed_enabled"
    const val REMOTE_CONFIG_KEY_IS_BF_SIMULATION_HEADER_ENABLED = "is_bf_simulation_header_enabled"
    /**
     * This key and REMOTE_CONFIG_KEY_NOTIFICATION_SCREEN_DAY_LIMIT carry different strings, so the
     * home page and the notification screen read two separate day values even though both names
     * mention notifications and days.
     */
    const val REMOTE_CONFIG_HOME_NOTIFICATIONS_DAYS = "homepage_notifications_days"
    const val REMOTE_CONFIG_KEY_VOUCHER_COINS_PILL_HOURS = "voucher_coins_pill_hours"
    const val REMOTE_CONFIG_IS_CHECKOUT_CURRENCY_ENABLED = "is_checkout_currency_enabled"

    /**
     * Unlike most switch-like keys here, the string has neither the is_ prefix nor the _enabled
     * suffix, and it writes realtime as one word where the Kotlin name splits it. A lookup must
     * use this exact text.
     */
    const val REMOTE_CONFIG_KEY_GENIUS_REAL_TIME_UPDATES_ENABLED = "genius_realtime_updates"
    const val REMOTE_CONFIG_KEY_LIVE_FEED_AREAS = "live_feed_areas"
    const val REMOTE_CONFIG_KEY_LIVE_FEED_URL = "live_feed_url"
    /**
     * The string speaks of a pickup-points geolocation threshold rather than a default radius. To
     * find this setting on the configuration side, search for the string, not for the constant
     * name.
     */
    const val REMOTE_CONFIG_KEY_DEFAULT_GEOLOCATION_RADIUS = "pickup_points_geolocation_threshold"
    const val REMOTE_CONFIG_KEY_SHUFFLE_STORIES = "is_stories_shuffle_enabled"
    const val REMOTE_CONFIG_KEY_IS_LISTING_CONDITIONS_DEPARTMENT_USED =
        "is_listing_conditions_department_used"
    const val REMOTE_CONFIG_KEY_IS_STORIES_PROFILING_ENABLED = "is_stories_profiling_enabled"
    const val REMOTE_CONFIG_KEY_SHOW_SIBLINGS_WITHOUT_NAV_ID = "show_siblings_without_nav_id"
    const val REMOTE_CONFIG_KEY_STATIC_URL = "static_url"
    /**
     * Shares the map_checkout_ stem with REMOTE_CONFIG_KEY_IS_CHECKOUT_NEAREST_EASYBOX_ENABLED,
     * while the zoom and padding keys for the same checkout map add an android_ prefix. The stems
     * do not follow one pattern, so copy each string as it stands.
     */
    const val REMOTE_CONFIG_KEY_DEFAULT_PICKUP_POINT_SELECTION =
        "map_checkout_pickup_point_selection"
    const val REMOTE_CONFIG_KEY_PREVIEW_BOOK_BUTTON = "preview_book_button"
    const val REMOTE_CONFIG_KEY_MICROSITE_MAX_NO_OF_BANNERS = "microsite_max_banners"
    /**
     * One of several keys whose strings end in _order, alongside the product page (regular and
     * fashion), thank-you page, account items and cart recommendation orders. The format of each
     * ordered value is fixed by the code that parses it, not here.
     */
    const val REMOTE_CONFIG_KEY_HOME_CARDS_ORDER = "home_page_cards_order"
    /**
     * The privacy policy and terms keys share the login_link_ stem. The explicit `: String` on
     * these members matches the type Kotlin already infers for the others, so members with and
     * without it behave the same.
     */
    const val REMOTE_CONFIG_KEY_PRIVACY_POLICY: String = "login_link_privacy_policies"
    const val REMOTE_CONFIG_KEY_TERMS_AND_CONDITIONS: String = "login_link_terms_and_conditions"
    const val REMOTE_CONFIG_KEY_FASHION_COLOR_SPRITES = "new_fashion_listing_color_options"
    const val REMOTE_CONFIG_MARKETPLACE_DISCLAIMER = "marketplace_disclaimer"

    const val REMOTE_CONFIG_KEY_DISPLAY_SHOPPING_ASSISTANT_IN_PD =
        "display_shopping_assistant_pd"
    const val REMOTE_CONFIG_KEY_SEARCH_BAR_PLACEHOLDER = "searchbar_placeholder"
    const val REMOTE_CONFIG_KEY_DEFAULT_MACRO_MARKET = "default_macro_market"
    const val REMOTE_CONFIG_KEY_NOTIFICATION_SCREEN_AREA: String = "notification_screen_area"
    const val REMOTE_CONFIG_KEY_NOTIFICATION_SCREEN_DAY_LIMIT: String =
        "notification_screen_day_limit"
    const val REMOTE_CONFIG_KEY_NOTIFICATION_POPUP_CUSTOM_VIEW: String =
        "notifications_popup_custom_view"
    const val REMOTE_CONFIG_KEY_IS_NOTIFICATION_STATUS_WEBVIEW_ENABLED =
        "is_notifications_status_webview_enabled"
    /**
     * The autoscroll and shuffle switches for home banners are separate keys, and both differ from
     * the stories shuffle key near the top, so changing one value leaves the other two as they
     * are.
     */
    const val REMOTE_CONFIG_KEY_SHOULD_AUTOSCROLL_HOME_BANNERS: String =
        "is_autoscroll_banners_homepage_enabled"
    const val REMOTE_CONFIG_KEY_SHOULD_SHUFFLE_HOME_BANNERS: String =
        "is_shuffle_banners_homepage_enabled"
    const val REMOTE_CONFIG_FISCAL_INFORMATION_LINK = "fiscal_information_link"

    /**
     * The test agent URL and its enabled flag are independent keys; nothing here ties them
     * together, so a caller that needs both must read both.
     */
    const val REMOTE_CONFIG_KEY_FAB_HOME_PAGE_TEST_AGENT_URL = "fab_homepage_test_agent_url"
    const val REMOTE_CONFIG_IS_TEST_AGENT_FAB_ENABLED = "is_test_agent_fab_enabled"
    const val REMOTE_CONFIG_KEY_DISPLAY_BADGES = "display_badges"

    const val REMOTE_CONFIG_KEY_IS_BADGES_CART_ENABLED = "is_badges_cart_enabled"
    const val REMOTE_CONFIG_KEY_DISPLAY_ADD_TO_CART_LISTING = "display_add_to_cart_listing"

    const val REMOTE_CONFIG_KEY_PRODUCT_PAGE_VIDEO_DESCRIPTION_ENABLED =
        "product_page_video_description_enabled"
    /**
     * The string mentions top reviews and a positive rating, while the Kotlin name mentions a
     * percentage. The lookup goes by the string.
     */
    const val REMOTE_CONFIG_KEY_IS_POSITIVE_RATING_PERCENTAGE_ENABLED = "is_top_reviews_positive_rating_enabled"
    const val REMOTE_CONFIG_KEY_IS_REQUEST_SORTING_PARAMS_ENABLED = "is_request_sorting_params_enabled"

    const val REMOTE_CONFIG_KEY_IS_LABEL_CAMPAIGN_NAVIGATION_ENABLED =
        "is_label_campaign_navigation_enabled"

    const val REMOTE_CONFIG_KEY_COMPANIES_UI_REFACTOR_KILL_SWITCH =
        "companies_ui_refactor_kill_switch"

    const val REMOTE_CONFIG_KEY_LEGAL_DISCLAIMER_PD =
        "legal_disclaimer_pd"

    const val REMOTE_CONFIG_IS_PICKUP_TAX_CONCATENATED_ENABLED =
        "is_pickup_tax_concatenated_enabled"

    /**
     * This buyback key, REMOTE_CONFIG_IS_BUYBACK_FLIP_V2_ENABLED and
     * REMOTE_CONFIG_IS_FLIP_BUYBACK_ENABLED have three distinct strings, so each is a separate
     * setting even where their names overlap.
     */
    const val REMOTE_CONFIG_IS_REDESIGN_BUYBACK_ENABLED = "is_buyback_redesign_enabled"
    const val REMOTE_CONFIG_NEW_DESIGN_OPTIONS_PRODUCT_ENABLED = "new_design_options_product_enabled"

    const val REMOTE_CONFIG_IS_MICROSITE_RECOMM_OUT_OF_STOCK_ENABLED: String =
        "is_microsite_out_of_stock_recommendations_enabled"

    const val REMOTE_CONFIG_KEY_IS_PRODUCT_PAGE_BRAND_LOGO_ENABLED: String =
        "is_product_brand_logo_enabled"

    const val REMOTE_CONFIG_IS_BUYBACK_FLIP_V2_ENABLED = "is_buyback_flip_v2_enabled"

    /**
     * Among the new-categories keys, this one and REMOTE_CONFIG_IS_CARDS_IN_NEW_CATEGORIES_ENABLED
     * have strings without any categories part (is_ribbon_widget_enabled,
     * is_cards_widget_enabled), whereas the banners, deals and recommendations keys keep it in
     * their strings.
     */
    const val REMOTE_CONFIG_IS_RIBBON_IN_NEW_CATEGORIES_ENABLED = "is_ribbon_widget_enabled"

    const val REMOTE_CONFIG_IS_BANNERS_IN_NEW_CATEGORIES_ENABLED = "is_banners_in_new_categories_enabled"
    const val REMOTE_CONFIG_IS_NEW_DESIGN_QUICK_FILTERS_ENABLED = "new_design_quick_filters_enabled"
    const val REMOTE_CONFIG_IS_QUICK_VALUES_ENABLED = "is_quick_values_enabled"

    const val REMOTE_ACCEPTED_DEEPLINKS_URL_DOMAINS = "accepted_deeplinks_url_domains"

    /**
     * This key and the next four share the cache_duration_ stem, one key per cached subject. Each
     * is read on its own, so changing one duration leaves the others unchanged; the unit and range
     * of each value are set by the code that reads it.
     */
    const val REMOTE_CONFIG_KEY_CACHE_DURATION_EMAG_PAY = "cache_duration_emag_pay"

    const val REMOTE_CONFIG_KEY_CACHE_DURATION_USER = "cache_duration_user_details"

    const val REMOTE_CONFIG_KEY_CACHE_DURATION_SAVED_COMPANIES = "cache_duration_saved_companies"

    const val REMOTE_CONFIG_KEY_CACHE_DURATION_SAVED_ADDRESSES = "cache_duration_saved_addresses"

    const val REMOTE_CONFIG_KEY_CACHE_DURATION_SAVED_PAYMENT_TOKENS = "cache_duration_saved_payment_tokens"

    /**
     * The string contains an upper-case C, while REMOTE_CONFIG_IS_CEREDIT_SINGLE_LINE_DISPLAYED
     * spells the same word in lower case. Kotlin string comparison is case-sensitive, so each
     * value must be kept exactly as written.
     */
    const val REMOTE_CONFIG_KEY_IS_ECREDIT_ENABLED = "is_eCredit_enabled"
    /**
     * The string ends in _ms, whereas for REMOTE_CONFIG_KEY_DELIVERY_ESTIMATE_RETRY_DELAY_SECONDS
     * the unit word appears only in the Kotlin name and not in the string.
     */
    const val REMOTE_CONFIG_RETRY_GET_FILTERS_VALUES_MS = "retry_get_filters_values_ms"
    const val REMOTE_CONFIG_FBT_CART_RECOMMENDATIONS = "fbt_cart_recommendations"
    const val REMOTE_CONFIG_FBT_VENDOR_CART_RECOMMENDATIONS = "fbt_vendor_cart_recommendations"
    /**
     * The three visual search keys are independent: the camera and tracking switches have their
     * own strings and are not derived from this one.
     */
    const val REMOTE_CONFIG_IS_VISUAL_SEARCH_ENABLED = "is_visual_search_enabled"
    const val REMOTE_CONFIG_IS_VISUAL_SEARCH_TRACKING_ENABLED = "is_visual_search_tracking_enabled"
    const val REMOTE_CONFIG_IS_VISUAL_SEARCH_CAMERA_PD_ENABLED = "is_visual_search_camera_pd_enabled"

    const val REMOTE_CONFIG_KEY_DEFAULT_VIEW_FOR_CATEGORIES = "default_view_for_categories"

    /**
     * The cart page and empty cart orders are two keys, so a filled cart and an empty cart can
     * list recommendations in different orders.
     */
    const val REMOTE_CONFIG_CART_PAGE_REC_ORDER = "cart_page_rec_order"
    const val REMOTE_CONFIG_EMPTY_CART_REC_ORDER = "empty_cart_rec_order"
    const val REMOTE_CONFIG_IS_RTB_HOUSE_ENABLED = "is_rtbhouse_enabled"
    const val REMOTE_CONFIG_IS_PROMO_WALLET_PRIORITY_ENABLED =
        "is_promo_wallet_priority_enabled"

    const val REMOTE_CONFIG_IS_EURO_PRICE_DISPLAYED = "is_euro_price_displayed"

    const val REMOTE_CONFIG_KEY_IS_DFP_VIDEO_PLAYER_ENABLED = "is_video_player_dfp_enabled"
    const val REMOTE_CONFIG_KEY_IS_CUSTOM_DONATION_ENABLED = "is_custom_donation_enabled"

    /**
     * Distinct from REMOTE_CONFIG_KEY_ATC_REC_AREAS below, whose string adds _widget_ before
     * areas; the two names read two separate values.
     */
    const val REMOTE_CONFIG_KEY_ADD_TO_CART_RECOMMENDATIONS_AREAS = "add_to_cart_recommendations_areas"

    const val REMOTE_CONFIG_KEY_IS_WISHLIST_IN_RECOMMENDATION_ENABLED = "is_wishlist_in_recommendation_enabled"
    /**
     * The six tracking switches from here down are read independently, one key per destination.
     * The string for the product impression one contains upper-case letters, which must be kept
     * for an exact match.
     */
    const val REMOTE_CONFIG_IS_APPSFLYER_TRACKING_ENABLED = "is_appsflyer_tracking_enabled"
    const val REMOTE_CONFIG_IS_FIREBASE_TRACKING_ENABLED = "is_firebase_tracking_enabled"
    const val REMOTE_CONFIG_IS_FACEBOOK_TRACKING_ENABLED = "is_facebook_tracking_enabled"
    const val REMOTE_CONFIG_IS_TIKTOK_TRACKING_ENABLED = "is_tiktok_tracking_enabled"
    const val REMOTE_CONFIG_IS_REC_UA_PRODUCT_IMPRESSION_TRACKING_ENABLED = "is_rec_UA_product_impression_tracking_enabled"
    const val REMOTE_CONFIG_IS_DFP_TRACKING_ENABLED = "is_google_dfp_tracking_enabled"
    const val REMOTE_CONFIG_IS_WALLET_REASONS_CART_ENABLED = "is_wallet_reasons_cart_enabled"

    const val REMOTE_CONFIG_COOKIES_CONSENT_CACHE_DAYS = "cookies_consent_cache_days"
    const val REMOTE_CONFIG_KEY_AUTO_LOGOUT_ENABLED = "is_auto_logout_enabled"

    const val REMOTE_CONFIG_KEY_ATC_REC_AREAS = "add_to_cart_recommendations_widget_areas"
    const val REMOTE_CONFIG_KEY_IS_ATC_REC_ENABLED = "is_add_to_cart_rec_enabled"
    const val REMOTE_CONFIG_KEY_ADD_TO_CART_ADS = "is_add_to_cart_ads_enabled"
    const val REMOTE_CONFIG_IS_LISTING_ADS_ENABLED = "is_listing_ads_enabled"
    const val REMOTE_CONFIG_IS_PRODUCT_TITLE_BRAND_ENABLED = "is_product_title_brand_enabled"
    const val REMOTE_CONFIG_IS_PRICE_PER_UNIT_ENABLED = "is_price_per_unit_enabled"
    const val REMOTE_CONFIG_IS_PRICE_TOOLTIP_LISTING_ENABLED = "is_price_tooltip_listing_enabled"
    const val REMOTE_CONFIG_KEY_IS_SERVICES_IN_WISHLIST_ENABLED = "is_services_widget_in_wishlist_enabled"
    const val REMOTE_CONFIG_KEY_IS_SERVICES_LOCALITIES_MODAL_ENABLED =
        "is_services_localities_modal_enabled"
    const val REMOTE_CONFIG_SELLER_RATING_ENABLED_AREAS = "seller_rating_enabled_areas"

    const val REMOTE_CONFIG_DISPLAY_FILTERS_NUMBER_RESULTS: String = "display_filters_number_results"

    const val REMOTE_CONFIG_LISTING_PRODUCT_IMAGE_SWIPE_SIZE = "listing_product_image_swipe_size"
    const val REMOTE_CONFIG_KEY_OVERRIDE_DIRECT_FOR_APP_OPENED = "override_direct_for_app_opened"

    const val REMOTE_CONFIG_IS_PRODUCT_REVIEWS_ENABLED = "is_myproducts_reviews_enabled"
    const val REMOTE_CONFIG_KEY_IS_CRITEO_NETWORKING_BATCHING_ENABLED = "is_criteo_networking_batching_enabled"

    /**
     * A different string from REMOTE_CONFIG_KEY_IS_GENIUS_CART_UPSELL_CHECKBOX_ENABLED near the
     * end; both mention a cart toggle, but they are two separate settings.
     */
    const val REMOTE_CONFIG_GENIUS_CART_TOGGLE_ON_ENABLED = "is_genius_cart_toggle_on_enabled"

    const val REMOTE_CONFIG_KEY_FPD_ITEMS_ORDER = "product_page_cards_order_fashion"
    const val REMOTE_CONFIG_IS_QR_CODE_ENABLED = "is_qr_code_enabled"
    const val REMOTE_CONFIG_IS_QR_SCREEN_NOTIFICATIONS_ENABLED =
        "is_qr_screen_notification_enabled"
    const val REMOTE_CONFIG_KEY_PAYMENT_METHODS_INCENTIVE_DIALOG = "payment_methods_pop_up"
    /**
     * The only string here that ends with an underscore. Any longer name formed from it already
     * contains that separator.
     */
    const val REMOTE_CONFIG_KEY_AB_TEST_PREFIX = "ab_test_"
    const val REMOTE_CONFIG_USE_HEADER_COOKIES_AB_TESTS = "use_header_cookies_ab_tests_ui_app"
    /**
     * The string starts with an upper-case X, unlike the lower-case strings around it, and has to
     * be matched in that exact case. The switch on the line above is a separate key.
     */
    const val REMOTE_CONFIG_KEY_X_AB_TESTS_HEADER = "X_ab_tests_header"

    const val REMOTE_CONFIG_KEY_PD_ITEMS_ORDER: String = "product_page_cards_order_regular"

    const val REMOTE_CONFIG_KEY_IS_DELETE_ACCOUNT_ENABLED = "is_delete_account_enabled"
    const val REMOTE_CONFIG_KEY_IS_GUEST_CHECKOUT_ENABLED = "is_guest_checkout_enabled"
    /**
     * This key and the next eight share the is_module_status_enabled_ stem, one per module. The
     * flash deals string also ends with _home, although its Kotlin name does not.
     */
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_SEARCH_SUGGESTIONS =
        "is_module_status_enabled_search_suggestions"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_PRODUCT_REVIEWS =
        "is_module_status_enabled_product_reviews"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_PRODUCT_QUESTIONS =
        "is_module_status_enabled_product_questions"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_RECOMMENDATIONS_PRODUCT =
        "is_module_status_enabled_recommendations_product"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_RECOMMENDATIONS_HOME =
        "is_module_status_enabled_recommendations_home"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_IN_APP_NOTIFICATIONS =
        "is_module_status_enabled_in_app_notifications"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_CART_ACCESSORIES =
        "is_module_status_enabled_cart_accessories"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_PRODUCT_HISTORY =
        "is_module_status_enabled_product_history"
    const val REMOTE_CONFIG_KEY_IS_MODULE_STATUS_ENABLED_FLASH_DEALS =
        "is_module_status_enabled_flash_deals_home"
    const val REMOTE_CONFIG_KEY_IS_FAV_OOS_REC_ENABLED =
        "is_wishlist_out_of_stock_recommendations_enabled"

    const val REMOTE_CONFIG_KEY_IS_SHOWROOM_IN_LISTING_VISIBLE =
        "is_showroom_in_listing_visible"

    const val REMOTE_CONFIG_KEY_IS_FAVORITE_PICKUP_POINT_ENABLED =
        "is_favorite_pickup_point_enabled"
    const val REMOTE_CONFIG_KEY_IS_CHECKOUT_NEAREST_EASYBOX_ENABLED =
        "map_checkout_nearest_easybox_enabled"
    const val REMOTE_CONFIG_KEY_IS_BEST_INSTALLMENT_DISPLAYED =
        "is_best_installment_displayed"
    const val REMOTE_CONFIG_KEY_IS_NEW_UNFAIR_PRODUCTS_DISPLAYED =
        "is_new_unfair_products_displayed"

    const val REMOTE_CONFIG_KEY_IS_TOP_PRODUCT_BANNER_ACTIVE = "is_top_product_page_banner_active"

    const val REMOTE_CONFIG_KEY_IS_OFFERS_COUNT_VISIBLE = "is_offers_count_visible"

    const val REMOTE_CONFIG_THANK_YOU_PAGE_CARD_ORDER = "thank_you_page_cards_order"

    /**
     * The days and views pair for this modal is matched by pairs for the offer and family modals
     * further down. All six strings are separate, so tuning one modal's limits leaves the other
     * modals unchanged. The Kotlin name here says VIEW, while the string says views.
     */
    const val REMOTE_CONFIG_DISPLAY_GENIUS_MODAL_VIEW: String = "display_genius_modal_views"
    const val REMOTE_CONFIG_DISPLAY_GENIUS_MODAL_DAYS: String = "display_genius_modal_days"

    const val REMOTE_CONFIG_KEY_ACCESSIBILITY_SCREEN_TEXT = "accessibility_screen_text"

    const val REMOTE_CONFIG_ADD_TO_WISHLIST_REC_AREAS = "add_to_wishlist_rec_areas"

    const val REMOTE_CONFIG_IS_FLIP_BUYBACK_ENABLED = "is_flip_buyback_enabled"

    const val REMOTE_CONFIG_IS_QUICK_FILTERS_ENABLED = "is_quick_filters_enabled"

    const val REMOTE_CONFIG_KEY_THANK_YOU_PAGE_BANNER: String = "thank_you_page_banner_content"

    const val REMOTE_CONFIG_IS_NEW_CARD_BENEFITS_DISPLAYED =
        "is_new_card_benefits_displayed"

    const val REMOTE_CONFIG_KEY_IS_SAVE_CARD_CHECKED = "is_save_card_checked"
    const val REMOTE_CONFIG_IS_SIZE_GUIDE_PD_ENABLED = "is_size_guide_pd_enabled"
    /** The family characteristic (its id) whose options are the sizes that the fit finder advises on; -1: no fit finder. */
    const val REMOTE_CONFIG_KEY_PD_FIT_FINDER_CHARACTERISTIC_KEY = "pd_fit_finder_characteristic_key"

    /**
     * These four zoom keys and the padding key below are the only strings here that begin with
     * android_.
     */
    const val REMOTE_CONFIG_KEY_CHECKOUT_MAP_ZOOM_LEVEL_INITIAL =
        "android_map_checkout_zoom_level_initial"
    const val REMOTE_CONFIG_KEY_CHECKOUT_MAP_ZOOM_LEVEL_LOCATION =
        "android_map_checkout_zoom_level_location"
    const val REMOTE_CONFIG_KEY_CHECKOUT_MAP_ZOOM_LEVEL_LOCALITY =
        "android_map_checkout_zoom_level_locality"
    const val REMOTE_CONFIG_KEY_CHECKOUT_MAP_ZOOM_LEVEL_SELECTED_PIN =
        "android_map_checkout_zoom_level_selected_pin"

    const val REMOTE_CONFIG_KEY_CHECKOUT_MAP_MULTIPLE_ITEMS_PADDING =
        "android_map_checkout_padding_multiple_pins"

    /**
     * The string says dark mode, while the Kotlin name says dark theme.
     */
    const val REMOTE_CONFIG_KEY_DARK_THEME_ENABLED = "is_dark_mode_enabled"

    const val REMOTE_CONFIG_IS_CARDS_IN_NEW_CATEGORIES_ENABLED: String = "is_cards_widget_enabled"

    const val REMOTE_CONFIG_KEY_APP_START_WEBVIEW_CACHE_DAYS = "app_start_webview_cache_days"
    const val REMOTE_CONFIG_IS_APP_START_WEBVIEW_ENABLED = "is_app_start_webview_enabled"

    /**
     * The delivery keys do not follow one pattern: the cart and favorites strings use in_cart and
     * in_wishlist, the listing one uses in_listing, and the product-page cutoff one ends in
     * cutoff_pd_enabled. No key's string can be derived from another's.
     */
    const val REMOTE_CONFIG_IS_DELIVERY_ESTIMATION_IN_CART_ENABLED = "is_delivery_in_cart_enabled"
    const val REMOTE_CONFIG_IS_DELIVERY_ESTIMATION_IN_FAVORITES_ENABLED = "is_delivery_in_wishlist_enabled"
    const val REMOTE_CONFIG_IS_DELIVERY_PROGRESS_BAR_CART_ENABLED = "is_delivery_progress_bar_cart_enabled"
    const val REMOTE_CONFIG_IS_DELIVERY_PROGRESS_BAR_MODAL_ENABLED = "is_delivery_progress_bar_modal_enabled"
    const val REMOTE_CONFIG_IS_COLLAPSED_SPECIFICATIONS_ENABLED = "is_collapsed_specifications_enabled"
    const val REMOTE_CONFIG_IS_DELIVERY_CUTOFF_IN_PD_ENABLED = "is_delivery_cutoff_pd_enabled"
    const val REMOTE_CONFIG_KEY_IS_LISTING_DELIVERY_ESTIMATION_ENABLED = "is_delivery_in_listing_enabled"
    const val REMOTE_CONFIG_IS_BNPL_ON_CERTAIN_CATEGORIES_DISPLAYED = "is_bnpl_on_certain_categories_displayed"
    const val REMOTE_CONFIG_KEY_IS_SAFE_BUY_WIDGET_ENABLED = "is_safe_buy_widget_enabled"
    const val REMOTE_CONFIG_IS_BNPL_ON_NONEMAG_PRODUCT_DISPLAYED = "is_bnpl_on_nonemag_products_displayed"
    const val REMOTE_CONFIG_KEY_IS_NEW_CARD_SIMPLIFIED_ENABLED: String = "is_new_card_simplified_enabled"

    const val REMOTE_CONFIG_KEY_IS_ADD_TO_CART_BF_LAYOUT_ENABLED =
        "is_add_to_cart_bf_layout_enabled"

    const val REMOTE_CONFIG_IS_TAG_ON_REVIEWS_ENABLED = "is_tags_on_reviews_enabled"

    const val REMOTE_CONFIG_LISTING_BADGES_TEST_MODE = "listing_badges_test_mode"

    const val REMOTE_CONFIG_KEY_MY_ACCOUNT_ITEMS = "my_account_items_order"

    const val REMOTE_CONFIG_IS_NEW_GENIUS_TRIAL_ENABLED = "is_new_genius_trial_enabled"
    const val REMOTE_CONFIG_IS_PRODUCT_DISPLAY_IN_MODAL = "is_product_display_in_modal"
    const val REMOTE_CONFIG_IS_GENIUS_TRIAL_WIDGET_ENABLED = "is_genius_trial_widget_enabled"

    const val REMOTE_CONFIG_IS_NEW_MDA_MODEL_ENABLED = "is_new_mda_model_enabled"
    const val REMOTE_CONFIG_IS_OLD_OTHER_OFFERS_BUTTON_ENABLED = "is_old_other_offers_button_enabled"
    const val REMOTE_CONFIG_IS_GENIUS_DEALS_IN_NEW_CATEGORIES_ENABLED =
        "is_genius_deals_in_new_categories_enabled"

    const val REMOTE_CONFIG_IS_GENIUS_UPSELL_DELIVERY_ENABLE: String =
        "is_genius_upsell_delivery_enabled"
    const val REMOTE_CONFIG_ATC_PD_RECOMMENDATION = "atc_pd_recommendation"

    const val REMOTE_CONFIG_IS_GENIUS_REC_FASHION_ENABLED = "is_genius_rec_fashion_enabled"

    const val REMOTE_CONFIG_IS_RECOMMENDATIONS_IN_NEW_CATEGORIES_ENABLED = "is_recommendations_in_new_categories_enabled"

    const val REMOTE_CONFIG_IS_RESEALED_UNDER_PRICE_PD_ENABLED =
        "is_resealed_under_price_pd_enabled"

    const val REMOTE_CONFIG_IS_SUBMETHODS_WALLET_DISPLAYED: String =
        "is_submethods_wallet_displayed"

    const val REMOTE_CONFIG_IS_OTHER_OFFERS_WIDGET_ENABLED =
        "is_other_offers_widget_enabled"
    const val REMOTE_CONFIG_IS_OTHER_OFFERS_CLICK_ENABLED =
        "is_other_offers_click_enabled"

    /**
     * The string begins with display_ and names a save card, which is unlike the Kotlin name.
     * REMOTE_CONFIG_GENIUS_SAVE_CARD_AREAS further down is a separate key.
     */
    const val REMOTE_CONFIG_SAVE_CARD_DAYS: String = "display_genius_save_card_days"

    const val REMOTE_CONFIG_IS_NEW_OTHER_OFFERS_BUTTON_ENABLED = "is_new_other_offers_button_enabled"
    const val REMOTE_CONFIG_IS_COMPARE_BUTTON_ON_FASHION_ENABLED =
        "is_compare_button_on_fashion_enabled"
    /**
     * The four _areas keys from here down are separate lists. The voucher coins areas and voucher
     * widget areas in particular differ only in their middle word.
     */
    const val REMOTE_CONFIG_WALLET_BUDGET_WIDGET_AREAS = "wallet_budget_widget_areas"
    const val REMOTE_CONFIG_KEY_VOUCHER_COINS_AREAS = "voucher_coins_areas"
    const val REMOTE_CONFIG_KYC_WIDGET_AREAS = "kyc_widget_areas"
    const val REMOTE_CONFIG_KEY_VOUCHER_COINS_POPUP_DAYS = "voucher_coins_popup_days"
    const val REMOTE_CONFIG_KEY_VOUCHER_WIDGET_AREAS = "voucher_widget_areas"
    const val REMOTE_CONFIG_EPROTECT_TERMS_AND_CONDITIONS_LINK = "eprotect_terms_and_conditions_link"

    const val REMOTE_CONFIG_IS_SWIPE_DELETE_CARDS_ENABLED =
        "is_swipe_delete_cards_enabled"

    const val REMOTE_CONFIG_IS_CUSTOMER_INBOX_ENABLED =
        "is_customer_inbox_enabled"

    const val REMOTE_CONFIG_IS_ADD_REVIEW_UPDATED_ENABLED =
        "is_add_review_updated_enabled"

    /**
     * The string's wording differs from the Kotlin name, so search for the string to find this
     * setting.
     */
    const val REMOTE_CONFIG_ACCOUNT_TRACKING_PREFERENCES_TITLE =
        "account_google_consent_name"

    const val REMOTE_CONFIG_IS_CART_MKTP_INFO_ENABLED =
        "is_cart_mktp_info_enabled"

    const val REMOTE_CONFIG_IS_STICKY_WALLET_INSTALLMENTS = "is_sticky_wallet_installments_enabled"

    /**
     * The string says rupture new design, not V2 categories.
     */
    const val REMOTE_CONFIG_KEY_IS_NEW_V2_CATEGORIES_ENABLED: String = "is_rupture_new_design_enabled"

    const val REMOTE_CONFIG_KEY_IS_PAYMENT_METHOD_NEW_LABEL_ENABLED =
        "is_payment_method_new_label_enabled"

    const val REMOTE_CONFIG_IS_TWO_WALLET_INSTALLMENTS_PD_ENABLED = "is_two_wallet_installments_pd_enabled"
    const val REMOTE_CONFIG_KEY_IS_CART_PRODUCT_VOUCHER_ENABLED = "is_cart_product_voucher_enabled"
    const val REMOTE_CONFIG_IS_PICKUP_RECOMMENDATION_ENABLED =
        "is_high_demand_pick_up_enabled"

    const val REMOTE_CONFIG_KEY_IS_MIAW_CHAT_ENABLED =
        "is_miaw_chat_enabled"

    const val REMOTE_CONFIG_KEY_REQUEST_LOCATION_PERMISSION_PRODUCT_VIEW_LIMIT = "product_view_limit_for_location_permission_request"

    const val REMOTE_CONFIG_IS_ADD_TO_CART_FAMILY_MODAL_LISTING_ENABLED = "is_add_to_cart_family_modal_listing_enabled"
    const val REMOTE_CONFIG_KEY_DISPLAY_GENIUS_OFFER_MODAL_DAYS = "display_genius_offer_modal_days"
    const val REMOTE_CONFIG_KEY_DISPLAY_GENIUS_OFFER_MODAL_VIEWS = "display_genius_offer_modal_views"
    /**
     * The enabled key's string uses notifications (plural) with no is_ prefix, while the text
     * key's string uses notification (singular), so neither string can be built from the other.
     */
    const val REMOTE_CONFIG_KEY_IS_PUSH_NOTIFICATION_INFO_ENABLED = "push_notifications_info"
    const val REMOTE_CONFIG_KEY_IS_PUSH_NOTIFICATION_INFO_TEXT = "push_notification_info_text"
    const val REMOTE_CONFIG_KEY_DISPLAY_GENIUS_FAMILY_MODAL_DAYS = "display_genius_family_modal_days"
    const val REMOTE_CONFIG_KEY_DISPLAY_GENIUS_FAMILY_MODAL_VIEWS = "display_genius_family_modal_views"
    const val REMOTE_CONFIG_IS_GENIUS_DEALS_VOUCHER_IN_PD_ENABLED = "is_genius_deals_voucher_in_pd_enabled"
    const val REMOTE_CONFIG_IS_GENIUS_DEALS_VOUCHER_IN_CART_ENABLED = "is_genius_deals_voucher_in_cart_enabled"
    /**
     * These two strings write progressbar as one word, while the delivery keys above write
     * progress_bar. Copy each string as it stands.
     */
    const val REMOTE_CONFIG_KEY_IS_GENIUS_PROGRESS_BARR_CART_ENABLED = "is_genius_progressbar_cart_enabled"
    const val REMOTE_CONFIG_KEY_IS_GENIUS_PROGRESS_BARR_MODAL_ENABLED = "is_genius_progressbar_modal_enabled"
    /**
     * The Kotlin name starts with IS_, but the string has no is_ prefix.
     */
    const val REMOTE_CONFIG_IS_DISPLAY_GENIUS_EXPIRES_SOON_DAYS = "display_genius_expires_soon_days"

    const val REMOTE_CONFIG_GENIUS_SAVE_CARD_AREAS = "genius_save_card_areas"
    const val REMOTE_CONFIG_GENIUS_EXPIRES_SOON_AREAS = "genius_expires_soon_areas"

    const val REMOTE_CONFIG_KEY_IS_PRODUCT_REVIEWS_GALLERY_ENABLED = "is_product_reviews_gallery_enabled"

    const val REMOTE_CONFIG_IS_BLUE_REVIEWS_ENABLED = "is_blue_reviews_enabled"

    const val REMOTE_CONFIG_KEY_IS_PROMOTE_PHONE_VERIFY_ACCOUNT_ENABLED = "is_promote_phone_verify_account_enabled"

    const val REMOTE_CONFIG_IS_CARD_OTT_ENABLED = "is_card_ott_enabled"
    /**
     * The minimum count and the duration for the viewers display are independent keys, and each is
     * read on its own.
     */
    const val REMOTE_CONFIG_KEY_NUMBER_OF_VIEWERS_MIN_COUNT = "number_of_viewers_min_count"
    const val REMOTE_CONFIG_KEY_NUMBER_OF_VIEWERS_DURATION = "number_of_viewers_duration"

    const val REMOTE_CONFIG_DISPLAY_KYC_WIDGET_HOURS = "display_kyc_widget_hours"
    const val REMOTE_CONFIG_IN_APP_UPDATES_ENABLED = "in_app_updates_enabled"
    const val REMOTE_CONFIG_IS_CEREDIT_SINGLE_LINE_DISPLAYED = "is_ecredit_single_line_displayed"
    const val REMOTE_CONFIG_IS_DELIVERY_IN_OTHER_OFFERS_ENABLED = "is_delivery_in_other_offers_enabled"
    const val REMOTE_CONFIG_IS_FASHION_RECOMMENDATIONS_ENABLED = "is_fashion_recommendations_enabled"
    /**
     * Both strings drop the new and request words of their Kotlin names; the listing and
     * product-page values are separate keys.
     */
    const val REMOTE_CONFIG_IS_NEW_VOUCHER_REQUEST_ENABLED_IN_LISTING = "is_voucher_listings_enabled"
    const val REMOTE_CONFIG_IS_NEW_VOUCHER_REQUEST_ENABLED_IN_PD = "is_voucher_pd_enabled"
    const val REMOTE_CONFIG_IS_PD_RATING_ADD_REVIEW_TEXT_DISPLAYED = "is_pd_rating_add_review_text_displayed"
    const val REMOTE_CONFIG_IS_PRECHAT_ENABLED = "is_prechat_enabled"
    const val REMOTE_CONFIG_IS_SAVINGS_MODAL_CAMPAIGN = "is_savings_modal_campaign_enabled"
    /**
     * From here to the end, the REMOTE_CONFIG_KEY_ names are in alphabetical order, as are the
     * REMOTE_CONFIG_ names on the lines just above. Placing a new key by its name keeps that
     * sequence.
     */
    const val REMOTE_CONFIG_KEY_DELIVERY_ESTIMATE_RETRY_DELAY_SECONDS = "delivery_estimate_retry_delay"
    const val REMOTE_CONFIG_KEY_DISPLAY_GREEN_EASYBOX_INFO_IN_CHECKOUT = "display_green_easybox_info_in_checkout"
    const val REMOTE_CONFIG_KEY_EMAG_FOUNDATION_LAYOUT = "emag_foundation_layout"
    const val REMOTE_CONFIG_KEY_GDPR_AGE_POP_UP_ENABLED = "is_gdpr_age_pop_up_enabled"
    const val REMOTE_CONFIG_KEY_IS_BUY_AGAIN_ENABLED = "is_buy_again_enabled"
    const val REMOTE_CONFIG_KEY_IS_BUY_AGAIN_FAVORITES_ENABLED = "is_buy_again_favorites_enabled"
    const val REMOTE_CONFIG_KEY_IS_CARD_AVAILABLE_IN_SHOWROOM_DISPLAYED = "is_card_available_in_showroom_displayed"
    const val REMOTE_CONFIG_KEY_IS_CHARACTERISTICS_VISIBLE_IN_LISTING = "is_characteristics_visible_in_listing"
    const val REMOTE_CONFIG_KEY_IS_CRITEO_ENABLED = "is_criteo_enabled"
    const val REMOTE_CONFIG_KEY_IS_DYNAMIC_LINK_SHARE_ENABLED = "is_dynamic_link_share_enabled"
    /**
     * The button and checkbox strings use button_cart and toggle_cart, so they are two separate
     * switches. Neither string matches the CART_UPSELL wording of the Kotlin names.
     */
    const val REMOTE_CONFIG_KEY_IS_GENIUS_CART_UPSELL_BUTTON_ENABLED = "is_genius_button_cart_enabled"
    const val REMOTE_CONFIG_KEY_IS_GENIUS_CART_UPSELL_CHECKBOX_ENABLED = "is_genius_toggle_cart_enabled"
    /**
     * The string has no microsite part, unlike the Kotlin name.
     */
    const val REMOTE_CONFIG_KEY_IS_MICROSITE_HERO_CARD_VISIBLE = "is_hero_card_visible"
    const val REMOTE_CONFIG_KEY_IS_PD_GSPR_ENABLED = "is_gspr_pd_enabled"
    const val REMOTE_CONFIG_KEY_IS_PERFORMANCE_TRACING_ENABLED = "is_performance_tracing_enabled"
    const val REMOTE_CONFIG_KEY_IS_PREFERRED_DELIVERY_METHOD_PRESELECTED = "is_preferred_delivery_method_preselected"
    /**
     * A separate key from REMOTE_CONFIG_KEY_IS_SERVICES_IN_WISHLIST_ENABLED, so the services
     * widget can be switched on in the account screen and off in the wishlist, or the other way
     * round.
     */
    const val REMOTE_CONFIG_KEY_IS_SERVICES_IN_ACCOUNT_ENABLED = "is_services_widget_in_account_enabled"
}
