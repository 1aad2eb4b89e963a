/*
 * Groups three tag message strings into one Serializable value, each empty by default.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsTagMessages(
    val tagInfoText: String = "",
    val tagInfoModalText: String = "",
    val tagFilterText: String = ""
) : Serializable
