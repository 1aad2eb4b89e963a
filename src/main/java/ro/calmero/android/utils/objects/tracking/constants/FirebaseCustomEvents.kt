/*
 * Collects event-name strings as compile-time constants in a companion object, so callers read
 * them as FirebaseCustomEvents.NAME without creating an instance. Only the string value is seen by
 * whatever consumes it, and several names differ from their values: for example, EVENT_APP_OPENED
 * holds app_launched_from_url and EVENT_NAVIGATION_TAB_PRESS holds bottom_nav_clicks. Renaming a
 * constant therefore changes nothing downstream, while editing a value changes the event that gets
 * reported. Two naming styles coexist, upper-case EVENT_ and camel-case event prefixes, with no
 * difference in behaviour.
 */
package ro.calmero.android.utils.objects.tracking.constants

class FirebaseCustomEvents {

    companion object {
        const val EVENT_PUSH_NOTIFICATIONS_ENABLED = "push_status"
        const val EVENT_AUTO_LOGOUT = "auto_logout"
        const val EVENT_LOCATION_SEARCH = "search_locality_and_region"
        const val EVENT_SHARE_FAVORITE_LIST = "share_favorites_list"
        const val EVENT_SEARCH_IN_REVIEWS = "search_in_reviews"
        const val EVENT_AB_TESTS = "ab_tests"
        const val EVENT_NAVIGATION_BACK_PRESS = "back_clicks"
        const val EVENT_PRODUCT_SCREEN = "product_screen"
        const val EVENT_REMOVE_FROM_WISHLIST = "remove_from_wishlist"
        const val EVENT_NOTIFICATION_RECEIVE = "notification_payload_receive"
        const val EVENT_APP_OPENED = "app_launched_from_url"
        const val EVENT_AD_FAIL = "dfp_ad_fail"
        const val EVENT_GENIUS_FREE_TRIAL = "genius_free_trial"
        const val EVENT_GENIUS_PAID_SUBSCRIPTION = "genius_paid_subscription"
        const val EVENT_GENIUS_PRODUCT_UPSALE_CLICK = "genius_product_upsale_click"
        const val EVENT_MENU_NAVIGATION = "menu_navigation"
        const val EVENT_WEAK_INTERNET = "weak_internet"
        const val EVENT_NAVIGATION_TAB_PRESS = "bottom_nav_clicks"
        const val EVENT_DO_NOT_KEEP_ACTIVITIES_ENABLED = "do_not_keep_activities"
        const val EVENT_GUEST_CHECKOUT = "guest_checkout"

        /**
         * From here on constants use camel case; they are declared the same way and behave
         * identically to the EVENT_ ones above.
         */
        const val eventProductBrand = "product_brand"
        const val eventSafeBuy = "safebuy_view_details"
        const val eventProductDeliveryEstimate = "delivery_estimate"
        const val eventFilterClick = "filter_click"
        const val eventInAppUpdatesAvailable = "in_app_updates_available"
        const val eventInAppUpdatesFlexibleCompleted = "in_app_updates_flexible_installed"
        const val eventInAppUpdatesImmediateAccepted = "in_app_updates_immediate_accepted"

        const val eventInAppUpdatesFlexibleInteraction = "in_app_updates_interaction"

        const val eventQrCodeInteraction = "qr_code_interaction"

        /**
         * The event and the property below share the dark-mode topic but have distinct strings,
         * dark_mode_enabled for the event and dark_mode for the property.
         */
        const val eventDarkThemeInteraction = "dark_mode_enabled"
        const val propertyDarkTheme = "dark_mode"

        const val eventCheckoutDeliveryInfo = "checkout_delivery_information"
        const val eventEasyBoxIncentive = "easybox_incentive_checkout"
        const val eventHighDemandPickupCheckout = "easybox_highdemand_checkout"

        //Campaign feedback
        const val eventThankYouPageFeedback = "ty_page_feedback"

        //Campaign Genius Upsell
        const val eventThankYouPageGeniusUpsell = "ty_page_genius_upsell"

        //Campaign Card Keeper
        const val eventThankYouPageCardView = "ty_page_card_view"

        const val eventThankYouPageSaveCard = "ty_page_save_card_button_click"

        const val eventThankYouPageVerifyPhoneNumberClick =
            "ty_page_click_set_verified_phone"

        /**
         * Unlike the other thank-you-page events, this value lacks the ty_page_ prefix.
         */
        const val eventThankYouPageGeniusUpsellClick = "click_upsell_genius"

        const val eventNotificationPermission = "notifications_screen"
        const val eventInAppNotificationInteraction = "tooltip"

        const val eventGoogleAdsConsentDialogClickAction = "modal_first_screen"

        /**
         * The checkout and cart upsell events come in view and click pairs, with the click ones
         * ending in open_modal; trial and paid variants exist only for the cart.
         */
        const val eventCheckoutGeniusUpsellTrialView = "checkout_genius_trial_view"

        const val eventCheckoutGeniusUpsellTrialClick = "checkout_genius_trial_open_modal"

        const val eventCartGeniusUpsellTrialView = "cart_genius_trial_view"

        const val eventCartGeniusUpsellTrialClick = "cart_genius_trial_open_modal"

        const val eventCartGeniusUpsellPaidView = "cart_genius_paid_view"

        const val eventCartGeniusUpsellPaidClick = "cart_genius_paid_open_modal"

        /**
         * Holds genius_trial_activated despite its thank-you-page name.
         */
        const val eventThankYouPageGeniusUpsellConfirmation = "genius_trial_activated"

        const val eventReviewsViewport = "reviews_viewport"
    }
}
