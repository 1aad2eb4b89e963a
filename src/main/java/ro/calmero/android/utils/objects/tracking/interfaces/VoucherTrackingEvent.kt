/*
 * Defines voucher impression events. Each one fixes its action and page strings and takes only the
 * referer from the caller.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

/**
 * Constructor values are forwarded to LoggerTrackingEvent as they are.
 */
sealed class VoucherTrackingEvent(action: String, phpSelf: String, referer: String) : LoggerTrackingEvent(action, phpSelf, referer) {
    /**
     * This event and ImpressionCartMultipleVouchersEvent share the same action and differ only in
     * page path. Because referer is the data class property, two events with the same referer
     * compare equal.
     */
    data class ImpressionProductUserVoucherEvent(val referer: String) :
        VoucherTrackingEvent("ignore_product_voucher_impressions", "/product_voucher_impressions_main", referer)

    data class ImpressionCartMultipleVouchersEvent(val referer: String) :
        VoucherTrackingEvent("ignore_product_voucher_impressions", "/product_voucher_impressions_all", referer)

    data class ImpressionVoucherBottomSheetEvent(val referer: String) :
        VoucherTrackingEvent("ignore_voucher_popup_impression", "/voucher_campaign_popup", referer)
}
