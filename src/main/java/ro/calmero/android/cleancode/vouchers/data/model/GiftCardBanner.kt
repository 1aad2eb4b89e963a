/*
 * Holds a gift card banner that Gson parses from JSON, and implements DisplayableVoucherItem so it
 * can be passed wherever that type is expected.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.vouchers.domain.model.voucher.DisplayableVoucherItem

/**
 * Every field defaults to null, so callers must null-check each one.
 */
data class GiftCardBanner(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("deeplink_label")
    val deeplinkLabel: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable, DisplayableVoucherItem
