/*
 * Wraps a file URL and, unlike its siblings, is not Serializable.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class ProductReviewsFile(
    val fileUrl: String = ""
)
