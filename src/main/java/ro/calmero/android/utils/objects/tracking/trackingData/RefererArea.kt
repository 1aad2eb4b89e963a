/*
 * Maps each referer area to its tracking token and derives two forms from it: a slash-prefixed
 * path and a shop URL for the current app language. REFERER is a key shared with the tracking
 * code.
 */
package ro.calmero.android.utils.objects.tracking.trackingData

import ro.calmero.android.cleancode._common.utils.getAppLanguage

@Suppress("unused")
enum class RefererArea(val area: String) {
    ProductPage("product_details"),
    Cart("cart"),
    ThankYouPage("ty_page"),
    HomePage("home"),
    MyAccount("account"),
    LabelCampaign("label_campaign"),
    CheckoutDeliveryEstimate("checkout_delivery_estimate");

    /**
     * Underscores are dropped, so "ty_page" becomes "typage" and plainWithPrefix gives "/typage".
     */
    private val plain: String
        get() = area.replace("_", "")

    val plainWithPrefix: String
        get() = "/$plain"

    /**
     * Web URL of this area for the current app language; the account area lives under /user/.
     */
    val urlReferer: String
        get() =
            if (area == MyAccount.area) {
                "https://www.shop.${getAppLanguage()}.example/user/$plain"
            } else {
                "https://www.shop.${getAppLanguage()}.example/$plain"
            }

    companion object {
        const val REFERER = "referer"
    }
}
