/*
 * Wraps a list of ProductReviewsUploadUrl entries as a Serializable value, defaulting to an empty
 * list.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsUploadUrls(val urls: List<ProductReviewsUploadUrl> = emptyList()) : Serializable
