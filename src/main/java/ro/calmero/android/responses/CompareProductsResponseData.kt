/*
 * Gson model for the product comparison payload, in which every field defaults to null when its
 * JSON key is missing.
 */
package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.Url
import ro.calmero.android.holders.product.characteristic.CharacteristicsObject

data class CompareProductsResponseData (
		
		@SerializedName("characteristics_group")
		val characteristics: List<CharacteristicsObject>? = null,
		
		@SerializedName("products")
		val products: ArrayList<Product>? = null,
		
		@SerializedName("url")
		val url: Url? = null

)
