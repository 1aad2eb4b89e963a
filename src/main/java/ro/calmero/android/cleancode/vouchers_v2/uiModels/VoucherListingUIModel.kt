/*
 * Defines a closed set of listing entry kinds: vouchers, an add-voucher entry, a disclaimer and a
 * gift card. Because the base class is sealed, a `when` over VoucherListingUIModel can cover every
 * kind without an else branch.
 */
package ro.calmero.android.cleancode.vouchers_v2.uiModels

import ro.calmero.android.data_sdk.order.voucher.domain.VoucherCampaignLink
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherNotificationCampaign

sealed class VoucherListingUIModel {
    /**
     * Callers may leave out validation, which then stays null, and type, which defaults to
     * ACCOUNT_VOUCHER. Every other field must be passed, including the nullable campaign fields.
     */
    data class VoucherUIModel(
        val id: Int,
        val title: CharSequence,
        val info: CharSequence,
        val validation: VoucherValidationUIModel? = null,
        val isSelected: Boolean,
        val isInSelectionMode: Boolean,
        val discountInfo: String,
        val type: VoucherListingUIModelType = VoucherListingUIModelType.ACCOUNT_VOUCHER,
        val notificationCampaign: VoucherNotificationCampaign?,
        val campaignLink: VoucherCampaignLink?,
        val savedVoucherText: String,
        val campaignId: String
    ) : VoucherListingUIModel()

    data class AddVoucherUIModel(
        val isInSelectionMode: Boolean
    ) : VoucherListingUIModel()

    data class VouchersDisclaimerUIModel(
        val title: String
    ) : VoucherListingUIModel()

    data class VoucherGiftCardUIModel(
        val title: String,
        val imageUrl: String,
        val deeplinkLabel: String,
        val deeplink: String
    ) : VoucherListingUIModel()
}
