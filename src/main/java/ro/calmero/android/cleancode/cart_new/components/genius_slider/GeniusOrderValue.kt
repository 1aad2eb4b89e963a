/*
 * Holds the genius slider's order-value figures as Gson parses them from snake_case JSON keys,
 * with every field nullable, and it is Serializable. GeniusOrderValueDomain.create turns it into
 * display data.
 */
package ro.calmero.android.cleancode.cart_new.components.genius_slider

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice

data class GeniusOrderValue(
    @SerializedName("free_delivery_threshold") val freeDeliveryThreshold: Double? = null,
    @SerializedName("order_value") val orderValue: Double? = null,
    @SerializedName("remaining_value") val remainingValue: Double? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("currency") val currency: Currency? = null,
    @SerializedName("currency_transition_price") val currencyTransitionPrice: CurrencyTransitionPrice? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -3421000445340111272L
    }
}
