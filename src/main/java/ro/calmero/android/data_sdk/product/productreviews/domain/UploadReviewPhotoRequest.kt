/*
 * Request carrying a target upload URL string and an OkHttp RequestBody holding the image.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import okhttp3.RequestBody

data class UploadReviewPhotoRequest(
    val uploadUrl: String,
    val image: RequestBody
) : ProductReviewsRequest()
