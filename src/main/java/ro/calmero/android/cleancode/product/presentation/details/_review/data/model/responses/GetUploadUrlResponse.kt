/*
 * Wraps the UploadUrlData read from the JSON "data" key, on top of the fields inherited from
 * BaseResponseEmag.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GetUploadUrlResponse(
    @SerializedName(value = "data") val data: UploadUrlData
) : BaseResponseEmag()
