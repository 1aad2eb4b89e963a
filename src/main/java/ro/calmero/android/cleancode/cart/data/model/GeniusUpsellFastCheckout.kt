/*
 * Holds a Gson-mapped cart upsell offer: display and success texts, a link, a pending flag, a
 * delivery tax and currency data. Its type string alone decides whether it counts as free or paid.
 * All fields have defaults, so any field missing from the JSON still has a value.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice

data class GeniusUpsellFastCheckout(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success_title")
    val successTitle: String? = null,
    @SerializedName("success_message")
    val successMessage: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("is_pending")
    val isPending: Boolean = false,
    @SerializedName("delivery_tax")
    val deliveryTax: Double = 0.0,
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("currency_transition_price")
    val currencyTransitionPrice: CurrencyTransitionPrice? = null
) : Serializable {

    /**
     * The match is exact and case-sensitive, so a null or unknown type (for example "Paid") makes
     * both isPaid and isFree false.
     */
    val isPaid: Boolean
        get() = type == TYPE_PAID

    val isFree: Boolean
        get() = type == TYPE_FREE

    companion object {
        const val TYPE_FREE = "free"
        const val TYPE_PAID = "paid"
    }
}
