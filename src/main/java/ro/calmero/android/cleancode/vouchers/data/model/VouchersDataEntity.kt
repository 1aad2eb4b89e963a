/*
 * Holds one page of voucher data that Gson maps from JSON keys such as "total_items" and
 * "current_page". Every field is nullable, so a missing key leaves it null.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The paging counts are taken from the response as they are and are not checked against the size
 * of vouchers.
 */
data class VouchersDataEntity(
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("total_items")
    val totalItems: Int? = null,
    @SerializedName("items_per_page")
    val itemsPerPage: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null,
    @SerializedName("vouchers")
    val vouchers: List<VoucherEntity>? = null,
    @SerializedName("gift_card_banner")
    val giftCardBanner: GiftCardBanner? = null
) : Serializable
