/*
 * Gson-mapped banner data: a title, an image URL, and a deeplink with its label. Each is null when
 * missing.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoucherGiftCardBannerRemoteEntity(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("deeplink_label")
    val deeplinkLabel: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,
) : Serializable
