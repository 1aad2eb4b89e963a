/*
 * Pair of upload and public URL strings, both empty by default.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsUploadUrl(
    val uploadUrl: String = "",
    val publicUrl: String = ""
) : Serializable
