/*
 * Gson fills price from whichever of several keys appears, such as "total" or "amount", so
 * differently shaped payloads share one class.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrencyTransitionPrice(
        @SerializedName(value = "price", alternate = ["genius_discount", "delivery_tax", "order_value", "amount", "value", "total"]) val price: Double? = null,
        @SerializedName("currency") val currency: Currency? = null,
        @SerializedName("estimated_savings") val estimatedSavings: Double? = null
) : Serializable
