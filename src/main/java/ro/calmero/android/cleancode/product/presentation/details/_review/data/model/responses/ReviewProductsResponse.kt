/*
 * A count and a product list. Because every parameter has a default, a missing count reads as 0
 * and missing products read as null.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses

import com.google.gson.annotations.SerializedName

import ro.calmero.android.holders.Product

data class ReviewProductsResponse(
    @SerializedName(value = "count") val count: Int = 0,
    @SerializedName(value = "products") val products: List<Product>? = null
)
