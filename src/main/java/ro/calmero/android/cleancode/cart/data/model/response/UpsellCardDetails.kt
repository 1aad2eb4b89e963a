/*
 * Serializable Gson model describing a saved payment card for an upsell: token expiry, masked
 * number, card type, merchant, and the card, customer and order ids.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpsellCardDetails(
    @field:SerializedName("token_expiration_date")
    val tokenExpirationDate: String? = null,

    @field:SerializedName("card_number_mask")
    val cardNumberMask: String? = null,

    @field:SerializedName("card_type")
    val cardType: String? = null,

    @field:SerializedName("id")
    val id: Int = -1,

    @field:SerializedName("merchant")
    val merchant: String? = null,

    @field:SerializedName("customer_id")
    val customerId: Int = -1,

    @field:SerializedName("order_id")
    val orderId: String? = null
) : Serializable
