/*
 * Slot data for the progress bar: a total count, 0 when absent, plus an optional list of slot
 * images.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.ImageGallery

data class VoucherProgressSlots(
    @SerializedName("all") val all: Int = 0,
    @SerializedName("images") val images: List<ImageGallery>? = null
) : Serializable
