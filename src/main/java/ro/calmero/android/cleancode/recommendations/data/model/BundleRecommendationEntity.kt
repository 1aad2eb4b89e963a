/*
 * Pairs a bundle price with the list of products it covers, and both stay nullable when the JSON
 * omits them.
 */
package ro.calmero.android.cleancode.recommendations.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product

data class BundleRecommendationEntity (

	@SerializedName("price")
	val price: Price? = null,

	@SerializedName("product_collection")
	val productCollections: List<Product>? = null

) : Serializable
