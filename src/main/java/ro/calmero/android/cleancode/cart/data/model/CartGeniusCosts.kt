/*
 * Holds Genius-specific cart costs parsed from JSON. Total and shipping tax default to 0.0 when
 * absent, while the discount stays null.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartGeniusCosts(
    @SerializedName("total")
    val total: Double = 0.0,

    @SerializedName("shipping_tax")
    val shippingTax: Double = 0.0,

    @SerializedName("genius_discount")
    val geniusDiscount: Double? = null
) : Serializable
