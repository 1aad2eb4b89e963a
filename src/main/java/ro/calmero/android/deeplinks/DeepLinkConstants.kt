/*
 * Collects the strings used to recognise deep links: web path prefixes, slash-less app link
 * segments, query parameter and bundle key names, and regexes whose groups capture ids. All of
 * them sit in a companion object. Many of the regexes are unanchored at one or both ends, so
 * whether a pattern must match a whole path depends on the caller's matching call.
 */
package ro.calmero.android.deeplinks

class DeepLinkConstants {

    companion object {
        const val REGISTER_PREFIX = "/user/register"
        const val LOGIN_PREFIX = "login"
        const val USER_LOGIN_PREFIX = "/user/login"
        const val CHANGE_PASS_PREFIX = "/user/security"
        const val ORDERS_LIST_PREFIX = "/history/shopping"
        const val CART_PATH_PREFIX = "/cart/products"
        const val MY_ACCOUNT_PREFIX = "/user/mydetails"
        const val URL_REDIRECT = "/redirect"

        /**
         * Arrays cannot be const, so these two are plain vals created when the companion loads.
         */
        val LISTING_PREFIXES = arrayOf("/search", "/resigilate", "/lichidari", "/promotii", "/label", "/brands")
        val LISTING_SUFFIX = arrayOf("/c", "/d", "/sd")

        /**
         * This has the same value as BLACKOUT_DEEPLINK_URL_PARAM_NAME, so webview and blackout
         * links read the same query parameter, url.
         */
        const val WEBVIEW_DEEPLINK_URL_PARAM_NAME = "url"
        const val BLACKOUT_DEEPLINK_URL_PARAM_NAME = "url"
        const val DEEPLINK_PASSWORD_CHANGE = "reset-password"
        const val DEEPLINK_PASSWORD_CHANGE_DEPRECATED = "passwordchangeconfirmation"
        const val CART_DEEP_LINKING = "cart"

        const val COMPARES_DEEPLINK = "compare/"
        const val ORDERS_LIST_DEEP_LINKING = "orders"
        const val FAVOURITES_DEEP_LINKING = "favourites"
        const val OPEN_SEARCH_DEEPLINK = "opensearch"
        const val QR_ORDER_DETAILS_DEEPLINK = "qrcode"

        const val EXTERNAL_DEEPLINK = "external"
        const val NAV = "nav"
        const val WEBVIEW_DEEPLINK = "webview"

        const val LABEL_CAMPAIGN_DEEPLINK = "label-campaign/"

        const val UPGRADE_DEEP_LINK = "upgrade"

        const val CUSTOMER_INBOX_DEEPLINK = "inbox"
        //DEEP LINKING
        const val PRODUCT_REGEX = "^/[^/]+/pd/([^/]+)/?(#\\w*)?/?(\\?.*)?$"
        const val PRODUCT_FAMILY_REGEX = "/.*/fd/.*"
        /**
         * Group 1 is the slug and group 2 the page type. For example, /laptops/d/?x=1 gives
         * laptops and d, with the optional tail taking the slash and the query.
         */
        const val LANDING_REGEX = "^/([^/]+)/(l|sd|d)/?(#\\w*)?/?(\\?.*)?$"
        const val FAVORITES_REGEX = "^/favorites"
        const val COMPANIES_REGEX = "^/user/(list|edit)compan(y|ies)"
        const val ADDRESSES_REGEX = "^/user/(list|edit)address"
        /**
         * The character before -- must not be a hyphen. /summer--promo123 gives group 1 = 123,
         * while /summer---promo1 fails.
         */
        const val PROMOTION_REGEX = "^/[^/]*[^\\-]\\-\\-promo(\\d+).*"
        /**
         * The leading segment is optional, but what follows must start with menu/. So
         * /home/menu/12/ and menu/-5 match, giving ids 12 and -5, while /menu/5 does not.
         */
        const val MENU_REGEX = "^(/[^/]+/)?menu/(?<id>[-]?\\d+)/?(#\\w*)?/?(\\?.*)?$"
        /**
         * filters[brand][2]=apple gives filterType brand, filterPosition 2 and filterValue apple.
         * Without the second bracket, filterPosition is null, and the value must be non-empty but
         * may hold any character.
         */
        const val FILTER_REGEX = "^filters\\[(?<filterType>[^\\]]+)\\](\\[(?<filterPosition>[^\\]]*)\\])?=(?<filterValue>[\\w\\W]+)$"
        const val BF_PATH_PREFIX = "/cmp/"

        //DEEP LINKING
        const val MFA_PUSH_DEEPLINK = "mfa-push/id"

        /**
         * Only the end is anchored. Ids are uppercase letters and digits, so product/ab12 does not
         * match.
         */
        const val PRODUCT_DEEP_LINKING_REGEX = "product/([A-Z0-9]+)/?$"
        const val PRODUCT_FAMILY_DEEP_LINKING = "families/([A-Z0-9]+)/?$"
        const val PROMOTION_DEEP_LINKING_REGEX = "promotion/(\\d+)$"
        const val ORDERS_ID_DEEP_LINKING_REGEX = "order/(\\d+)$"

        const val LANDING_DEEP_LINKING_REGEX = "landing/([\\w\\W]+)$"
        const val BF_DEEP_LINKING_REGEX = "bf/(\\d+)$"
        /**
         * The "/?" accepts an optional trailing slash after the feedback segment.
         */
        const val PRODUCT_REVIEWS_DEEP_LINKING_REGEX = "product/([A-Z0-9]+)/feedback/?$"
        const val PRODUCT_FEEDBACK_DEEP_LINKING_REGEX = "product/([A-Z0-9]+)/review/([A-Z0-9]+)"
        /**
         * product/AB12/resealed/first gives AB12 and first (compare FIRST_RESEALED). The second
         * group is optional and letters only, so product/AB12/resealed leaves it null.
         */
        const val PRODUCT_RESEALED_DEEP_LINKING_REGEX = "product/([A-Z0-9]+)/resealed/?([A-Za-z]+)?/?$"

        const val URL_REC_VIEW_MORE = "/recommendation-view-more"

        const val URL_REC_VIEW_MORE_DEEPLINK = "recommendation-view-more"
        const val CARDS_LIST = "account/credit-cards"
        const val CARDS_LIST_2 = "user/cards"
        const val WARRANTIES_LIST = "account/warranties"
        const val WARRANTIES_LIST_URL = "/user/warranties"

        const val USER_VOUCHER_ADD = "/user/voucher/add/"
        const val USER_REVIEWS_DEEP_LINK = "account/my-reviews"

        //TGT LINKING
        const val TGT_PRODUCT_LIST_DEEPLINK = "tgt_product_list"
        const val TGT_REC_DEEPLINK = "product_lp"

        const val VISUAL_SEARCH = "visualsearch"
        /**
         * Applied to section_CMP-12_3, it captures 12 and 3 as groups 1 and 2.
         */
        const val BF_REF_REGEX_FOR_SECTION_ID_AND_CAMPAIGN_ID =
                "section_CMP-(\\d+)_(\\d+)"
        const val BF_DEEP_LINK_SECTION_ID_PARAM_NAME = "section"
        const val BF_DEEP_LINK_CATEGORY_INDEX_PARAM_NAME = "category"
        const val HOME_PAGE = "homepage"

        /**
         * Group 1 may contain slashes, because [\w\W] matches any character: add-review/a/b/AB12
         * gives a/b and AB12.
         */
        const val ADD_REVIEW_URL = "add-review/([\\w\\W]+)/?/([A-Z0-9]+)/?$"
        /**
         * The /?/ pair allows one or two slashes before add-review.
         */
        const val ADD_REVIEW_DEEPLINK = "product/([A-Z0-9]+)/?/add-review"

        const val EMAG_CLICK_ID = "emag_click_id"
        const val PRODUCT_ADD_FEEDBACK_KEY = "/add"
        const val PRODUCT_EDIT_FEEDBACK_KEY = "/edit"
        /**
         * The id group is optional, so favorites/hash/abc captures abc, and favorites/hash/ still
         * matches with the group null.
         */
        const val PUBLIC_FAVORITE_LIST_REGEX = "favorites/hash/([^/]+)?$"
        const val PUBLIC_FAVORITE_DEEP_LINKING_REGEX = "favourites/public/([A-Z0-9]+)/?$"
        const val PRODUCT_FEEDBACK = "product-feedback/.+/pd/([A-Z0-9]+)/review/"
        const val PRODUCT_REVIEWS = "product-feedback/.+/pd/([A-Z0-9]+)/reviews"

        const val VENDOR_PRODUCT_LISTING = "/vendors"
        const val GENIUS_FAMILY = "/user/genius-family"
        const val GENIUS_FAMILY_DEEPLINK = "user/genius-family/.*"
        const val GENIUS_CAMPAIGN = "/cmp-genius"
        const val GENIUS_CAMPAIGN_DEEPLINK = "cmp-genius"
        const val BUY_AGAIN = "cart/buy-again"

        const val SUPERMARKET = "/supermarket"
        const val RESEALED_ANCHOR_1 = "resigilate"
        const val RESEALED_ANCHOR_2 = "used-products"
        const val FIRST_RESEALED = "first"

        const val ONE_LINK_HOST = "onelink.me"

        const val HOME = "home"
        const val LISTING_DEEP_LINK_PREFIX = "search"
        const val DEEPLINK_VOUCHER_PATH = "voucher"
        const val BLACKOUT = "blackout"

        /**
         * /history/shoppingdetails/987#top gives group 1 = 987. An anchor, a trailing slash and a
         * query may each follow.
         */
        const val ORDER_ID_REGEX = "^/history/shoppingdetails/(\\d+)/?(#\\w*)?/?(\\?.*)?$"

        //BUNDLE_KEYS
        const val KEY_VOUCHER_ID = "id"
        const val KEY_VOUCHER_CODE = "code"

        const val PICKUP_POINT_INFO = "/info/pickup/"
        const val PICKUP_POINT_INFO_DEEP_LINKING_REGEX = "info/pickup"
        const val PICKUP_POINT_COMMON_KEY_QUERY_PARAM = "common-key"
        const val HISTORY_TRACKING_REGEX = "^/history/tracking/(\\d+)/?(#\\w*)?/?(\\?.*)?$"

        //ACCOUNT
        const val VOUCHERS_LIST = "user/vouchers"
        const val ACCOUNT_NOTIFICATIONS = "account/notifications"

        const val MFA_VALIDATE_PHONE_DEEPLINK = "validate-phone"
        const val MFA_SETTINGS_DEEPLINK = "set-mfa-phone"
        const val MFA_SETTINGS = "/user/set-mfa-phone"

        /**
         * Only the start is anchored, so this tests a prefix with exactly one segment before
         * /filter/, as in /laptops/filter/brand.
         */
        const val LISTING_FILTER = "^/[^/]+/filter/"
    }
}
