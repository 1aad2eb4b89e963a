/*
 * Extends the base response with the flash-deals entity under key data and a favProductPnks list,
 * which has no SerializedName and so maps by its own field name.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetFlashDealsResponse(
    @SerializedName("data") val data: FlashDealsItemEntity? = null,
    val favProductPnks: MutableList<String>? = null
) : BaseResponseEmag() {
    companion object {
        private const val serialVersionUID = 2883003114789321353L
    }
}
