/*
 * Holds the list of UploadUrl entries that Gson reads from the JSON key urls.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

data class UploadUrlData(
    @SerializedName("urls")
    val urls: List<UploadUrl>
)
