/*
 * One product's add-to-cart result, filled by Gson; a reply missing "success" leaves it false.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddToCartProductResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("id") val id: String? = null,
    @SerializedName("line_id") val lineId: String? = null,
) : Serializable
