package ro.calmero.android.cleancode.network.retrofit;

/**
 * Constant names shared across the network layer, mostly string keys in lower snake case; TOKEN_ID
 * maps to uid and POSTAL_CODE_QUERY is in upper case. The request interceptor uses REQUEST_SOURCE
 * as a header name and sends mobile-app in it. ENTIRE_VENDOR_LINE_ITEM_ID is the only int, set to
 * zero. As interface fields, all of them are implicitly public, static and final.
 */
public interface RetrofitConstants {
    String SOCIAL_PROVIDER = "social_provider";
    String WISHLIST_ID = "wishlist_id";
    String SHOWROOM_KEY = "showroom_key";
    String PROMOTION_ID = "promotion_id";
    String CAMPAIGN_ID = "campaign_id";
    String COMMON_KEY = "common_key";
    String PRODUCT_PNK = "product_pnk";
    String ADVERTISING_ID = "advertising_id";
    String ITEM_ID = "item_id";
    String TOKEN_ID = "uid";
    String DEEPLINK = "deeplink";
    String PAGE = "page";
    String ORDER_ID = "order_id";
    String SEARCH_ID = "search_id";
    String KEY = "key";
    String FAMILY_ID = "family_id";
    String FEEDBACK_TYPE = "feedback_type";
    String LOCALITY_ID = "locality_id";
    String ADDRESS_ID = "address_id";
    String REGION_ID = "region_id";
    String POSTAL_CODE_QUERY = "POSTAL_CODE_QUERY";
    String VENDOR_LINE_ID = "vendor_line_id";
    String VENDOR_ID = "vendor_id";
    String VOUCHER_HASH = "voucher_hash";
    String VOUCHER_ID = "voucher_id";
    int ENTIRE_VENDOR_LINE_ITEM_ID = 0;
    String REVIEW_ID = "review_id";
    String ZIP_CODE = "zip_code";
    String CATEGORY_PATH = "category_path";
    String SECTION_ID = "section_id";
    String COMPANY_ID = "company_id";
    String SLUG = "slug";
    String NAV_ID = "nav_id";
    String REQUEST_SOURCE = "X-Request-Source";
    String SALT = "salt";
}
