/*
 * Models the voucher shown on a resealed offer. Its factory builds the model from nullable source
 * fields only when the label and deeplink needed to display it are present.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonData
import ro.calmero.android.cleancode.vouchers.domain.model.details.VoucherButtonState

/**
 * voucherButtonState is the only var, so the button state can change on an existing instance after
 * creation.
 */
data class ResealedOfferVoucherModel(
    val voucherLabel: String,
    val voucherDeeplink: String,
    val voucherCode: String?,
    val offerId: String?,
    val voucherExpiration: String? = null,
    val voucherButtonData: List<VoucherButtonData>? = null,
    var voucherButtonState: VoucherButtonState? = null
) {
    companion object {

        fun create(
            voucherLabel: String?,
            voucherDeeplink: String?,
            voucherCode: String?,
            offerId: String?,
            voucherExpiration: String?,
            voucherButtonData: List<VoucherButtonData>?,
            voucherButtonState: VoucherButtonState?
        ): ResealedOfferVoucherModel? {
            // A null or empty label or deeplink yields no model. After this check, both values are
            // smart-cast to non-null String for the constructor.
            if (voucherLabel.isNullOrEmpty() || voucherDeeplink.isNullOrEmpty()) return null
            return ResealedOfferVoucherModel(
                voucherLabel = voucherLabel,
                voucherDeeplink = voucherDeeplink,
                voucherCode = voucherCode,
                offerId = offerId,
                voucherExpiration = voucherExpiration,
                voucherButtonData = voucherButtonData,
                voucherButtonState = voucherButtonState
            )
        }
    }
}
