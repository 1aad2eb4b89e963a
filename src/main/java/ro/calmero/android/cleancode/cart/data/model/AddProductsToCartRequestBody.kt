/*
 * Gson body wrapping a nullable list of ATCProductRequest items under products.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddProductsToCartRequestBody(
    @SerializedName("products") val products: List<ATCProductRequest>? = null,
) : Serializable
