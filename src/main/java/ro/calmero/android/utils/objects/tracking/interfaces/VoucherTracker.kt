package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode._common.extensions.toJson
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherDetails
import ro.calmero.android.cleancode.vouchers.domain.model.Vouchers
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel.VoucherUIModel
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

interface VoucherTracker {

    fun trackVoucherImpression(pos: Int, voucherData: VoucherUIModel?, zone: PageName, referer: String?)

    fun trackResealedVoucher(action: ResealedVoucherAction, referer: String?)

    /**
     * A voucher applied from a voucher list or its details, whether the server accepted it or not;
     * trackers that do not report it keep this empty body.
     */
    fun trackApplyVoucher(voucher: Voucher, zone: PageName, success: Boolean) {
    }

    /**
     * The details of a voucher opened from a voucher list; trackers that do not report it keep this
     * empty body.
     */
    fun trackViewVoucherDetails(voucherDetails: VoucherDetails, zone: PageName) {
    }

    /**
     * The user's voucher list as loaded; trackers that do not report it keep this empty body.
     */
    fun trackViewVouchersList(vouchers: Vouchers, zone: PageName) {
    }

    companion object {
        // The PD and listing maps share the action and differ only in X-PHP-Self, which encodes
        // both the action and the screen.
        val viewResealedVoucherPDParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_voucher_from_resealed_products"),
            Pair("X-PHP-Self", "view_voucher_from_resealed_pd")
        )
        val viewResealedVoucherListingParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_voucher_from_resealed_products"),
            Pair("X-PHP-Self", "view_voucher_from_resealed_listing")
        )
        val saveResealedVoucherPDParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_voucher_from_resealed_products"),
            Pair("X-PHP-Self", "save_voucher_from_resealed_pd")
        )
        val saveResealedVoucherListingParams: Map<String, String> = linkedMapOf(
            Pair("X-Action-UA", "ignore_voucher_from_resealed_products"),
            Pair("X-PHP-Self", "save_voucher_from_resealed_listing")
        )

        // pos is zero-based and sent one-based: pos 0 produces "?pos=1".
        fun voucherWidgetImpressionPDParams(xReferer: String, pos: Int): Map<String, String> = linkedMapOf(
            Pair("X-Referer", xReferer),
            Pair("X-Action-UA", "ignore_product_voucher_impressions"),
            Pair("X-PHP-Self", "/product_voucher_impressions_all?pos=${pos + 1}")
        )

        // extra_data is a JSON string built from the voucher, e.g. id 42 gives an "id" value of
        // "42"; "campaing_id" is the key exactly as sent.
        fun voucherWidgetImpressionCartParams(pos: Int, voucher: VoucherUIModel): Map<String, String> = linkedMapOf(
            Pair("X-Referer", RefererTrackerLinks.CART.value),
            Pair("X-Action-UA", "ignore_cart_carousel_voucher_impressions"),
            Pair("X-PHP-Self", "/product_voucher_impressions_all?pos=${pos + 1}"),
            Pair("extra_data", mapOf(
                Pair("id", voucher.id.toString()),
                Pair("campaing_id", voucher.campaignId)
            ).toJson())
        )
    }
}
