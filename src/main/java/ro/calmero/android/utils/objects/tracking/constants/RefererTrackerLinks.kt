/*
 * Maps screens and areas to referer URLs, each built by inserting getAppLanguage() into the host
 * part of a fixed address and exposed through value. Callers such as PageName.getVouchersReferer
 * read value rather than the entry name.
 */
package ro.calmero.android.utils.objects.tracking.constants

import ro.calmero.android.cleancode._common.utils.getAppLanguage

enum class RefererTrackerLinks(val value: String) {
    /**
     * Entry arguments are evaluated once, when the enum class is first initialized, so each URL
     * keeps the language returned at that moment; a later change of app language does not update
     * them within the same process.
     */
    EMAG_GENERAL("https://www.shop.${getAppLanguage()}.example"),
    CAMPAIGN("https://www.shop.${getAppLanguage()}.example/campaign"),
    HISTORY("https://www.shop.${getAppLanguage()}.example/history"),
    RECOMMENDATIONS("https://www.shop.${getAppLanguage()}.example/recommendations"),
    CART("https://www.shop.${getAppLanguage()}.example/cart"),
    DEPARTMENTS("https://www.shop.${getAppLanguage()}.example/departments"),
    DEPARTMENTS_NAVIGATION("https://www.shop.${getAppLanguage()}.example/departments/navigation"),
    FAVORITES("https://www.shop.${getAppLanguage()}.example/favorites"),
    SHARED_FAVORITES("https://www.shop.${getAppLanguage()}.example/shared-favorites"),
    CHECKOUT("https://www.shop.${getAppLanguage()}.example/checkout"),
    MY_ACCOUNT("https://www.shop.${getAppLanguage()}.example/account"),
    LOGIN("https://www.shop.${getAppLanguage()}.example/login"),
    HOME("https://www.shop.${getAppLanguage()}.example/homepage"),
    PRODUCTS("https://www.shop.${getAppLanguage()}.example/products"),
    MICROSITE("https://www.shop.${getAppLanguage()}.example/microsite"),
    LISTING("https://www.shop.${getAppLanguage()}.example/listing"),
    COMPARE("https://www.shop.${getAppLanguage()}.example/compare"),

    /**
     * The accessories-modal path is not nested under the recommendations path, even though the
     * entry has the REC_ prefix.
     */
    REC_VIEW_MORE("https://www.shop.${getAppLanguage()}.example/recommendation-view-more"),
    REC_ACCESSORIES_MODAL("https://www.shop.${getAppLanguage()}.example/accessories-modal"),

    TGT_PRODUCTS("https://www.shop.${getAppLanguage()}.example/tgt"),

    DEPARTMENTS_NAVIGATION_VISUAL_SEARCH("https://www.shop.${getAppLanguage()}.example/nav/visual_search"),
    SEARCH_RESULT("https://www.shop.${getAppLanguage()}.example/search/searchresults"),
    THANK_YOU_PAGE("https://www.shop.${getAppLanguage()}.example/thankyoupage"),

    /**
     * Its path extends LISTING's, so any code matching by prefix on the listing URL would also
     * match this one.
     */
    LISTING_CATEGORY("https://www.shop.${getAppLanguage()}.example/listing/c"),
    INBOX("https://www.shop.${getAppLanguage()}.example/inbox"),
    PRODUCT_DETAILS("https://www.shop.${getAppLanguage()}.example/productdetails"),
    INSTALLMENTS("https://www.shop.${getAppLanguage()}.example/installmentsmodal"),
    LABEL("https://www.shop.${getAppLanguage()}.example/label"),
    ATC_MODAL("https://www.shop.${getAppLanguage()}.example/atcmodal"),
    NOTIFICATIONS_POPUP("https://www.shop.${getAppLanguage()}.example/notificationspopup")
}
