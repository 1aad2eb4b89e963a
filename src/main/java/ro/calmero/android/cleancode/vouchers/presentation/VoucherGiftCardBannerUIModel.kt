/*
 * Carries a gift-card banner's title, image URL and link for display, and can be used wherever a
 * displayable voucher item is expected.
 */
package ro.calmero.android.cleancode.vouchers.presentation

import java.io.Serializable
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.DisplayableVoucherItem

data class VoucherGiftCardBannerUIModel(
    val title: String? = null,
    val imageUrl: String? = null,
    val deeplinkLabel: String? = null,
    val deeplink: String? = null
) : Serializable, DisplayableVoucherItem
