/*
 * Shared string constants for tracking events, such as screen names, referral and login-method
 * values, list-source identifiers and UTM keys. The source-retention @StringDef annotations group
 * some of these values so lint can check String parameters against an allowed set. They do not
 * exist at runtime.
 */
package ro.calmero.android.utils.objects.tracking;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackingConstants {
    public static final String TRACK = "track";

    /**
     * These exact keys are what InstallTrackerData matches when it parses a raw campaign query
     * string, so renaming a value here changes which parameters are picked up.
     */
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String UTM_CONTENT = "utm_content";

    // Special types
    public static final String LIVE = "live";
    public static final String MICROSITE = "microsite";

    // Refs
    public static final String REF_AUTHENTICATED = "authenticated";
    public static final String REF_MY_ACCOUNT = "mapp_uaccount";
    public static final String REF_GUEST_LOGIN = "guest";
    public static final String REF_STANDARD_LOGIN = "login";
    /**
     * Unlike its neighbours, this field is not final, so its value is whatever it was last
     * assigned when it is read.
     */
    public static String REF_EDIT_REVIEW = "account_reviews_page";

    // Methods
    public static final String METHOD_GOOGLE = "google";
    public static final String METHOD_FACEBOOK = "facebook";
    public static final String METHOD_EMAIL = "email";

    // Cart
    public static final String CART = "cart";

    // Favorites
    public static final String FAVORITES = "favorites";

    // Compare
    public static final String COMPARE = "compare";

    // History
    public static final String HISTORY = "history";

    // Search
    public static final String SEARCH = "search";

    // Home
    public static final String HOME = "homepage";

    // Listing
    public static final String LISTING = "listing";

    // Promotion listing
    public static final String PROMOTION_LISTING = "promo";

    // PAGE_TYPE_SOURCE values
    public static final String NAVIGATION_HISTORY = "navigation_history";
    public static final String BUY_AGAIN = "buy_again";
    public static final String RECOMMENDATIONS = "recommendations";
    public static final String ACCESSORIES_MODAL = "accessories_modal";
    public static final String SEARCH_OPEN_VARIANT_ICON = "Icon";
    public static final String SEARCH_OPEN_VARIANT_BAR = "Search bar";
    public static final String PRODUCT_PAGE = "product_page";
    public static final String RESEALED = "resealed";
    /**
     * The words in braces are placeholders to be replaced with a scenario name and a position, for
     * example pw_deals_pos_3_more. This variant ends in _more, while SCREEN_SOURCE_FORMAT below
     * has no suffix.
     */
    public static final String MORE_SCREEN_SOURCE_FORMAT = "pw_{scenario_name}_pos_{scenario_position}_more";
    public static final String SCREEN_SOURCE_FORMAT = "pw_{scenario_name}_pos_{scenario_position}";

    // Other Vendors
    public static final String OTHER_VENDORS = "other_vendors";

    // Accessories
    public static final String ALL_ACCESSORIES = "all_accessories";
    public static final String ACCESSORIES = "accessories";

    /**
     * Allowed values for a cart-intention parameter: cart, compare or live.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            CART,
            COMPARE,
            TrackingConstants.LIVE,
    })
    public @interface CartIntention {
    }

    /**
     * Allowed values for a list-screen source: listing, promo, live or microsite.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            LISTING,
            PROMOTION_LISTING,
            TrackingConstants.LIVE,
            TrackingConstants.MICROSITE,
    })
    public @interface ScreenListSource {
    }

    /**
     * Allowed values for a page-type source. The set includes both accessories constants but not
     * the search open variants, which have their own annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            NAVIGATION_HISTORY,
            BUY_AGAIN,
            RECOMMENDATIONS,
            ACCESSORIES_MODAL,
            PRODUCT_PAGE,
            RESEALED,
            ALL_ACCESSORIES,
            ACCESSORIES,
    })
    public @interface PageTypeSource {
    }

    /**
     * Allowed values for how search was opened. These are the only constants here with capitals
     * and spaces.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            TrackingConstants.SEARCH_OPEN_VARIANT_BAR,
            TrackingConstants.SEARCH_OPEN_VARIANT_ICON
    })
    public @interface SearchOpenVariant {
    }

    // List sources
    public static final String LIST_SOURCE_CATEGORIES = "categories";
    /**
     * Has the same value as SEARCH, just as LIST_SOURCE_COMPARE equals COMPARE, so any comparison
     * by value treats each pair as one.
     */
    public static final String LIST_SOURCE_SEARCH = "search";
    public static final String LIST_SOURCE_UNKNOWN = "unknown";
    public static final String LIST_SOURCE_SUBDEPARTMENT = "subdepartment";
    public static final String LIST_SOURCE_GENIUS = "genius_upsale";
    public static final String LIST_SOURCE_WOW_DEALS = "wow_deals";
    public static final String LIST_SOURCE_SIMILAR_FAVS = "similar_favorites";
    public static final String LIST_SOURCE_FREQUENTLY_BUYED = "frequently_bought_atcm";
    public static final String LIST_SOURCE_FAVORITE_ALL = "favorite_all";
    public static final String LIST_SOURCE_FAVORITE_LIST = "favorite_list";
    public static final String LIST_SOURCE_COMPARE = "compare";
    public static final String LIST_SOURCE_HOME = "profiled_categories_app_home";
    public static final String LIST_SOURCE_BUY_AGAIN_HISTORY = "buy_again_history";
    public static final String LIST_SOURCE_BUY_AGAIN_RECURRENT = "recurrent_cat_products";
    public static final String LIST_SOURCE_RESEALED_FROM_LISTING = "resealed_offer_from_listing";
    public static final String LIST_SOURCE_RESEALED_FROM_PRODUCT = "resealed_offer_from_product";
    public static final String LIST_SOURCE_BF_MORE = "bf_more";
    public static final String LIST_SOURCE_BF = "bf";

    // App arrival source
    public static final String APP_SOURCE = "source_referrer";

    // App arrival destination
    public static final String APP_DESTINATION = "destination_referrer";

    public static final String GOOGLE_SOURCE = "www.google";

    // Actions
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIEW = "view";
    public static final String ACTION_CHANGE = "change";

    /**
     * The order of this array matters: a view-type index picks its name, so 0 is Big Item List, 1
     * is Small Item List and 2 is Grid.
     */
    public static final String LISTING_VIEW_TYPE_NAMES[] = {"Big Item List", "Small Item List", "Grid"};

    public static final String DELIVERY_ESTIMATION_HEADER_EVENT = "delivery_estimate_header";

}
