/*
 * Turns a line's vouchers into display models that carry the discount with VAT, a description and
 * the currency. This happens only while line vouchers are enabled.
 */
package ro.calmero.android.cleancode.cart_new.domain.model

import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.VendorLine

data class LineVouchersUIModel(
    val discountWithVat: Double,
    val description: String,
    val currency: Currency?
) {
    companion object {
        fun create(
            isLineVoucherEnabled: Boolean,
            lineVoucher: List<VendorLine.LineVouchers>?
        ): List<LineVouchersUIModel>? {
            // Returns null, not an empty list, when the feature is disabled or there are no
            // vouchers. Inside the branch the list is smart-cast to non-null.
            return if (isLineVoucherEnabled && !lineVoucher.isNullOrEmpty()) {
                lineVoucher.map {
                    // A missing discount description becomes an empty string.
                    LineVouchersUIModel(
                        discountWithVat = it.discountWithVat,
                        description = it.discountDescription.orEmpty(),
                        currency = it.currency
                    )
                }
            } else null
        }
    }
}
