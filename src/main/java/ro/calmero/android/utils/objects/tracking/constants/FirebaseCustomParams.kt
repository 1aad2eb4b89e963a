/*
 * Holds the parameter keys attached to custom events, as compile-time constants in a companion
 * object. The strings are what is reported, so one value can sit behind two names: PARAM_ACTION
 * and paramAction both hold action and are interchangeable. Renaming a constant is harmless, but
 * changing any value changes the key that gets reported.
 */
package ro.calmero.android.utils.objects.tracking.constants

class FirebaseCustomParams {

    companion object {
        /**
         * eventAction and eventLabel are parameter keys too, despite the event prefix.
         */
        const val eventAction = "event_action"

        const val eventLabel = "event_label"

        const val PARAM_ID = "id"
        const val PARAM_PUSH_ID = "push_id"
        const val PARAM_PARSE_INSTALLATION_ID = "parse_installation_id"
        const val PARAM_ZONE_NAME = "zone_name"
        const val PARAM_MENU_ZONE = "menu_zone"
        const val PARAM_CAMPAIGN_MORE_URL = "campaign_more_url"
        const val PARAM_HAS_SAVINGS = "has_savings"
        const val PARAM_LOCATION_SEARCH_LOCALITY = "locality_name"
        const val PARAM_LOCATION_SEARCH_REGION = "region_name"
        const val PARAM_LOCATION_SEARCH_POSTAL_CODE = "postal_code_name"
        const val PARAM_SEARCH_TERM = "search_term"
        const val PARAM_SCREEN = "screen"
        const val PARAM_ACTION = "action"
        /**
         * Unlike its neighbours, this is a parameter value, click, rather than a key.
         */
        const val PARAM_ACTION_CLICK = "click"
        const val PARAM_CURR_SCREEN = "current_screen"
        const val PARAM_PREV_SCREEN = "previous_screen"
        const val PARAM_CURR_TAB = "current_tab_name"
        const val PARAM_PREV_TAB = "previous_tab_name"
        const val PARAM_EXCEPTION_NAME = "exception_name"
        const val PARAM_EMAG_SCREEN_ID = "emag_screen_id"
        const val PARAM_URL = "url"
        const val PARAM_AD_ID = "dfp_ad_id"
        const val PARAM_AD_INDEX = "dfp_ad_index"
        const val PARAM_AD_FAIL_ERROR_CODE = "error_code"
        /**
         * These three use a PARAMS_ prefix instead of PARAM_; the difference is only in the name.
         */
        const val PARAMS_OLD_TOKEN = "old_token"
        const val PARAMS_NEW_TOKEN = "new_token"
        const val PARAMS_NEW_TOKEN_ANONYMOUS = "is_new_token_anonim"
        const val PARAMS_AUTO_LOGOUT_ENABLED = "is_auto_logout_enabled"
        const val PARAM_SHARE_LOCATION = "location"

        //product param
        const val paramRecommendedId = "recommended_id"
        const val paramRecommendedName = "recommended_name"
        const val paramPosition = "position"
        const val paramType = "type"
        const val paramVendorName = "vendor_name"
        const val paramVendorId = "vendor_id"
        const val paramFilterUpdateAreas = "update_area"
        /**
         * updateType and acceptedOrDeclined are the only camel-case values in this set and must be
         * kept exactly as written.
         */
        const val paramUpdateType = "updateType"
        const val paramUpdateAction = "acceptedOrDeclined"
        const val paramBrandName = "brand_name"

        /**
         * Delivery and high-demand pickup keys; high demand has both an id key and a name key.
         */
        const val paramDeliveryTax = "delivery_tax"
        const val paramLocationId = "location_id"
        const val paramProductsCost = "products_cost"
        const val paramZone = "zone"
        const val paramHighDemandId = "high_demand_id"
        const val paramHighDemandName = "high_demand_name"
        const val paramCostEstimate = "cost_estimate"
        const val paramIntervalEstimate = "interval_estimate"

        //filter params
        const val paramFilterKey = "filter_key"
        /**
         * With filter_key above, the filter keys pair readable text with ids for both key and
         * value, plus position and action.
         */
        const val paramFilterValue = "filter_value"
        const val paramFilterKeyId = "filter_key_id"
        const val paramFilterValueId = "filter_value_id"
        const val paramFilterPosition = "filter_position"
        const val paramFilterAction = "filter_action"

        //qr codes
        const val paramMethod = "method"

        //Events params on feedback
        const val paramDetails = "details"
        /**
         * The rating key is sent as score, not rating.
         */
        const val paramRating = "score"

        const val paramAction = "action"

        //Events params on feedback stepper
        const val paramQuestions = "questions"
        /**
         * yes and no are key names here, not boolean values.
         */
        const val paramYes = "yes"
        const val paramNo = "no"
        const val paramReviews = "reviews"

        //Events params on ThankYouPage
        const val paramStep = "step"

        const val paramX = "x"

        const val paramCardName = "card_name"

        const val paramName = "name"
    }
}
