/*
 * The whole add-to-cart reply: a count and per-product results, which stay 0 and null when their
 * keys are missing.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddToCartResponse(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("products") val products: List<AddToCartProductResponse>? = null,
) : Serializable
