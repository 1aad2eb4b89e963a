/*
 * Enumerates home-screen tracking events, each pairing an action string with a page identifier,
 * and turns an entry into a formatted header string for bulk logging. Every entry uses the same
 * home referer, and getParams builds three headers from the entry plus an optional position.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.tracking.util.toBulkLoggerFormattedString
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

enum class HomeEventConfig(
    override val action: String,
    override val phpSelf: String
) : EventConfig {

    LoginClick("ignore_click_homepage_login", "homepage_login"),
    LoginImpression("ignore_view_homepage_login", "homepage_login"),
    ActivateNotificationImpression("ignore_view_homepage_notifications", "homepage_activatenotifications"),

    ActivateNotificationCloseClick("ignore_close_homepage_notifications", "homepage_activatenotifications"),
    ActivateNotificationSwitchChange("ignore_click_homepage_notifications", "homepage_activatenotifications"),
    HistoryViewMoreClick("ignore_click_homepage_history_all", "homepage_historyproducts"),
    HistoryProductsImpression("ignore_view_homepage_history", "homepage_historyproducts"),
    CategoriesMenuImpression("ignore_view_homepage_categories", "homepage_categories"),

    QrCodeImpression("ignore_view_homepage_qrcode", "homepage_qrcode"),
    QrCodeClick("ignore_click_homepage_qrcode", "homepage_qrcode"),

    VouchersImpression("ignore_view_homepage_vouchers", "homepage_vouchers"),
    HistoryProductClick("ignore_click_homepage_history_pos_", "homepage_historyproducts"),

    /**
     * Actions ending in _pos_ expect getParams to receive a position, which is appended directly,
     * so BannerClick with position 3 sends ignore_click_homepage_banner_pos_3.
     */
    BannerImpression("ignore_view_homepage_banner_pos_", "homepage_banner"),
    BannerClick("ignore_click_homepage_banner_pos_", "homepage_banner");

    override val referer = RefererTrackerLinks.HOME.value

    /**
     * A null position appends an empty string, so the action is sent unchanged.
     */
    override fun getParams(position: Int?): String = mapOf(
        "X-Action-UA" to action + (position ?: ""),
        "X-PHP-Self" to phpSelf,
        "X-Referer" to referer
    ).toBulkLoggerFormattedString()
}
