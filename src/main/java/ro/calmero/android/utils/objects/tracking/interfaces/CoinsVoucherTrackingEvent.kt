/*
 * Defines the tracking events for the voucher pill, the voucher popup and the product-page voucher
 * label. Each event passes a fixed action, a phpSelf path and a referer up to LoggerTrackingEvent.
 * Most events embed the voucher id in phpSelf as a voucher_id query parameter, so one event type
 * serves every voucher.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

sealed class CoinsVoucherTrackingEvent(
    action: String, phpSelf: String, referer: String
) : LoggerTrackingEvent(action, phpSelf, referer) {
    /**
     * The voucher id is inserted into the path as is, without encoding. For example, voucherId
     * "42" yields voucher_pill?voucher_id=42.
     */
    data class PillViewEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_pill_impression",
        phpSelf = "voucher_pill?voucher_id=${voucherId}",
        referer = referer
    )

    data class PillClickEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_pill_expand",
        phpSelf = "voucher_pill?voucher_id=${voucherId}",
        referer = referer
    )

    data class PillCloseEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_pill_close",
        phpSelf = "voucher_pill?voucher_id=${voucherId}",
        referer = referer
    )

    /**
     * This event carries no voucher id or caller referer, so it is a single object with a fixed
     * path rather than a data class.
     */
    data object PillUseEvent : LoggerTrackingEvent(
        action = "ignore_voucher_use_cart",
        phpSelf = "/voucher_cart",
        referer = ""
    )

    data class PopupViewEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_popup_impression",
        phpSelf = "voucher_popup?voucher_id=${voucherId}",
        referer = referer
    )

    data class PopupClickEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_popup_click",
        phpSelf = "/voucher_popup?voucher_id=${voucherId}",
        referer = referer
    )

    data class ProductPageLabelViewEvent(val voucherId: String, val referer: String) : LoggerTrackingEvent(
        action = "ignore_voucher_campaign_impression",
        phpSelf = "voucher_campaign_product?voucher_id=${voucherId}",
        referer = referer
    )
}
