/*
 * Holds the voucher details shown for a product, built from an in-app notification, and picks
 * which button to show from the current state. The companion factory adds one button entry per
 * state and chooses the starting state from whether the voucher is saved and which flow is used.
 * getButtonData then finds the entry for voucherDataState or for a given state. Because
 * voucherDataState is a var, changing it switches which button getButtonData returns.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.holders.Url

data class VoucherProductDetailsUIModel(
    val voucherTitle: String,
    val voucherInfo: String,
    val voucherCode: String? = null,
    val voucherButtonData: List<VoucherButtonData> = emptyList(),
    var voucherDataState: VoucherButtonState = VoucherButtonState.SAVE_VOUCHER,
    val voucherExpire: String? = null,
    val productId: String,
    val productUrl: Url? = null,
) {

    fun getButtonData(): VoucherButtonData? {
        // Returns the first entry whose state matches, or null when no entry has that state, as
        // with the default empty list.
        return voucherButtonData.firstOrNull { it.state == voucherDataState }
    }

    fun getButtonData(state: VoucherButtonState): VoucherButtonData? {
        return voucherButtonData.firstOrNull { it.state == state }
    }

    companion object {
        /**
         * Null notification name and text become empty strings for title and info, while button
         * labels and the deeplink may stay null.
         */
        fun create(notification: InAppNotificationEntity,
                   productId: String,
                   productUrl: Url? = null,
                   isSimplifiedFlow: Boolean): VoucherProductDetailsUIModel =
            VoucherProductDetailsUIModel(
                voucherTitle = notification.name.orEmpty(),
                voucherInfo = notification.content?.text.orEmpty(),
                voucherCode = notification.voucherCode,
                voucherButtonData =
                mutableListOf(VoucherButtonData.createFromState(VoucherButtonState.SAVE_VOUCHER, label = notification.link?.name),
                       VoucherButtonData.createFromState(VoucherButtonState.SAVED),
                       VoucherButtonData.createFromState(VoucherButtonState.VIEW_PRODUCTS, label = notification.campaignLink?.name, deeplink = notification.campaignLink?.deeplink),
                       VoucherButtonData.createFromState(VoucherButtonState.APPLIED_IN_CART, label = notification.content?.savedText),
                       VoucherButtonData.createFromState(VoucherButtonState.SAVED_MULTIPLE)
                ),
                voucherDataState = if (notification.isSaved) {
                    // A saved voucher starts at VIEW_PRODUCTS in the simplified flow and at
                    // APPLIED_IN_CART otherwise, and an unsaved one starts at SAVE_VOUCHER.
                    if (isSimplifiedFlow) {
                        VoucherButtonState.VIEW_PRODUCTS
                    } else {
                        VoucherButtonState.APPLIED_IN_CART
                    }
                } else {
                    VoucherButtonState.SAVE_VOUCHER
                },
                voucherExpire = notification.content?.expiration,
                productId = productId,
                productUrl = productUrl,
            )
    }


}
