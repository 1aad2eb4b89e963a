/*
 * Holds the discount content of a thank-you screen: the order discount, body text, image, and a
 * button's text and link, each null when absent.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusDiscountThankYou(
    @SerializedName("order_discount") val orderDiscount: Double? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("btn_text") val buttonText: String? = null,
    @SerializedName("btn_link") val buttonLink: String? = null,
) : Serializable
