package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of vouchers. Every field is nullable with a null default, so a response that omits a
 * key still deserializes.
 */
data class VouchersResponseRemoteEntity(
    @SerializedName("disclaimer")
    val disclaimer: String? = null,

    @SerializedName("total_items")
    val totalItems: Int? = null,

    @SerializedName("items_per_page")
    val itemsPerPage: Int? = null,

    @SerializedName("current_page")
    val currentPage: Int? = null,

    @SerializedName("vouchers")
    val vouchers: List<VoucherRemoteEntity>? = null,

    @SerializedName("gift_card_banner")
    val giftCardBanner: VoucherGiftCardBannerRemoteEntity? = null,
) : Serializable
