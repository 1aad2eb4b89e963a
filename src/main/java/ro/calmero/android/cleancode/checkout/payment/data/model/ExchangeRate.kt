/*
 * Gson model for a currency conversion, holding the base and target currencies, the rate, the
 * converted total and an optional notification. defaultCurrency has no SerializedName, so Gson
 * maps it by its own field name.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExchangeRate (
    @SerializedName(value = "base_currency")
    val baseCurrency: String? = null,
    @SerializedName(value = "to_currency")
    val toCurrency: String? = null,
    @SerializedName(value = "rate")
    val rate: Double = 0.0,
    @SerializedName(value = "converted_total")
    val convertedTotal: Double = 0.0,
    @SerializedName(value = "notification")
    val notification: String? = null,
    val defaultCurrency: Boolean = false
) : Serializable
