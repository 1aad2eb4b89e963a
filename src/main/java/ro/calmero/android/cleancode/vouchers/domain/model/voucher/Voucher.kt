/*
 * Builds a voucher list item from a remote voucher entity, replacing missing values with defaults
 * so every field ends up non-null. Title and info pass through fromHtml, validation is built by
 * VoucherValidation.create from the same entity, and the button title and deep link come from the
 * entity's optional notification campaign.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.voucher

import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.vouchers.domain.model.VoucherValidation
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity

@Deprecated("Use ro.calmero.android.data_sdk.order.voucher.domain.Voucher instead")
data class Voucher(
    val id: Int,
    val title: CharSequence,
    val info: CharSequence,
    val validation: VoucherValidation,
    val isVoucherSelection: Boolean,
    val isSelected: Boolean = false,
    val buttonTitle: String,
    val productsDeepLink: String,
) : DisplayableVoucherItem {
    companion object {
        /**
         * Both flags default to false, so a call with only the entity gives an unselected item
         * outside selection mode.
         */
        fun create(
            data: VoucherRemoteEntity,
            isVoucherSelection: Boolean = false,
            isSelected: Boolean = false,
        ) = Voucher(
            id = data.id ?: 0,
            title = data.title.orEmpty().fromHtml(),
            info = data.info.orEmpty().fromHtml(),
            validation = VoucherValidation.create(data),
            isVoucherSelection = isVoucherSelection,
            buttonTitle = data.notificationCampaign?.buttonTitle.orEmpty(),
            productsDeepLink = data.notificationCampaign?.deeplink.orEmpty(),
            isSelected = isSelected,
        )
    }
}
