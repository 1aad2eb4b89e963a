/*
 * Gson request item carrying one product id under the key product_id.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ATCProductRequest(
    @SerializedName("product_id") val productId: String? = null,
) : Serializable
