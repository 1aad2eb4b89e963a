/*
 * Flattens VoucherCampaignProgressData into the fields a voucher progress campaign needs. Text,
 * code and links come from its notificationEntity, and its state passes through unchanged.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.vouchers.data.model.VoucherCampaignProgressData
import ro.calmero.android.cleancode.vouchers.data.model.VoucherProgressData

class VoucherProgressCampaignDataModel(
    val voucherTitle: String?,
    val voucherDescription: String?,
    val voucherButtonText: String?,
    val voucherCode: String?,
    val isVoucherButtonEnabled: Boolean,
    val voucherProgressData: VoucherProgressData?,
    val campaignLinkName: String?,
    val campaignLinkDeeplink: String?
) {

    companion object {
        fun create(
            data: VoucherCampaignProgressData
        ): VoucherProgressCampaignDataModel {
            // When notificationEntity is null, every text field of the model is null and the
            // button is disabled.
            val inApp = data.notificationEntity
            return VoucherProgressCampaignDataModel(
                voucherTitle = inApp?.name,
                voucherDescription = inApp?.content?.text,
                voucherButtonText = if (inApp?.isSaved.normalize()) {
                    inApp?.content?.savedText
                } else {
                    inApp?.link?.name
                },
                voucherCode = inApp?.voucherCode,
                isVoucherButtonEnabled = inApp?.isSaved == false,
                voucherProgressData = data.state,
                campaignLinkName = inApp?.campaignLink?.name,
                campaignLinkDeeplink = inApp?.campaignLink?.deeplink
            )
        }
    }
}
