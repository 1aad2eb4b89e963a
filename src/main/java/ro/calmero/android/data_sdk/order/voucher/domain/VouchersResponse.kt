/*
 * Holds one page of vouchers with its paging counts, disclaimer and optional gift card banner;
 * every field has a default.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class VouchersResponse(
    val disclaimer: String = "",
    val totalItems: Int = 0,
    val itemsPerPage: Int = 0,
    val currentPage: Int = 0,
    val vouchers: List<Voucher> = emptyList(),
    val giftCardBanner: VoucherGiftCardBanner? = null
) : Serializable
