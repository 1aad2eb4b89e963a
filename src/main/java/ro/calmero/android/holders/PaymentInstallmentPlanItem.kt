/*
 * Holds one dated entry of a payment installment plan as Gson reads it. Every field is nullable
 * and defaults to null, so a missing key leaves it null. The title also accepts the key
 * "notification".
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentInstallmentPlanItem(

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName(value = "title", alternate = ["notification"])
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("currency")
    val currency: Currency? = null,

    @SerializedName("currency_transition_price")
    val currencyTransitionPrice: CurrencyTransitionPrice? = null,

): Serializable
