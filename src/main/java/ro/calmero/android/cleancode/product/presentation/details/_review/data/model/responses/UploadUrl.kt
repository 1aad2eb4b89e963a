/*
 * Two non-null strings read from the "upload_url" and "public_url" JSON keys, with no defaults.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

data class UploadUrl(
    @SerializedName(value = "upload_url") val uploadUrl: String,
    @SerializedName(value = "public_url") val publicUrl: String
)
