/*
 * Flattens a line's applicable-voucher data, which may be null, into a display model tied to a
 * product id. Every field is optional so the model can be built with nothing but defaults.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.holders.VendorLine

class LineApplicableVoucherUIModel(
    val productId: String? = null,
    val voucherCode: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val notApplicableButtonText: String? = null,
    val deeplink: String? = null,
    val isApplicable: Boolean = false,
    val isApplied: Boolean = false
) {
    companion object {
        /**
         * The product id is always kept, even when the voucher is null; then every text field
         * stays null and both flags are false. The non-applicable button text and the deeplink
         * both come from the campaign link.
         */
        fun create(
            lineApplicableVoucher: VendorLine.LineApplicableVoucher?,
            productId: String?
        ): LineApplicableVoucherUIModel = LineApplicableVoucherUIModel(
            productId = productId,
            voucherCode = lineApplicableVoucher?.voucherCode,
            description = lineApplicableVoucher?.description,
            buttonText = lineApplicableVoucher?.buttonText,
            notApplicableButtonText = lineApplicableVoucher?.campaignLink?.name,
            deeplink = lineApplicableVoucher?.campaignLink?.deeplink,
            isApplicable = lineApplicableVoucher?.isApplicable ?: false,
            isApplied = lineApplicableVoucher?.isApplied ?: false
        )
    }
}
