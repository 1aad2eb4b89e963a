/*
 * Turns a vouchers response into the domain list: the HTML disclaimer becomes display text,
 * vouchers are mapped to Voucher objects with usable, unexpired ones first, and the gift card
 * banner passes through unchanged.
 */
package ro.calmero.android.cleancode.vouchers.domain.model

import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.vouchers.data.model.VouchersResponse
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.Voucher
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherGiftCardBannerRemoteEntity

data class Vouchers(val disclaimer: CharSequence,
                    val vouchers: List<Voucher>,
                    val giftCardBanner: VoucherGiftCardBannerRemoteEntity? = null) {

    val hasVouchers: Boolean = vouchers.isNotEmpty()

    companion object {
        fun create(response: VouchersResponse, isVoucherSelection: Boolean = false): Vouchers {
            val data = response.data
            val disclaimer = fromHtml(data?.disclaimer.orEmpty())
            val vouchers = data?.vouchers?.run {
                // Selection mode keeps only usable vouchers; null data or a null list gives an
                // empty list.
                if (isVoucherSelection) filter { it.usable } else this
            }?.map {
                Voucher.create(it, isVoucherSelection)
            }.orEmpty().sortedByDescending {
                it.validation.usable && !it.validation.expired
            }

            return Vouchers(disclaimer, vouchers, response.data?.giftCardBanner)
        }

        fun create(disclaimer: CharSequence, voucher: Voucher) =
                Vouchers(disclaimer, listOf(voucher))
    }
}
