/*
 * Gson-parsed, Java-serializable description of one credit installment offer. It holds the
 * installment count, the per-installment value, the total, and provider, link and display details.
 * Every property has a default: null, or false for displayCount.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice

/**
 * currencyTransitionValue is read from either currency_transition_value or its alternate
 * currency_transition_price, but Gson writes it only under currency_transition_value. displayCount
 * maps should_display_count.
 */
data class CreditInstallment(

    @SerializedName("count") val count: Int? = null,

    @SerializedName("value") val value: Double? = null,

    @SerializedName("total") val total: Double? = null,

    @SerializedName("provider") val provider: String? = null,

    @SerializedName("payment_method") val paymentMethod: String? = null,

    @SerializedName("apr") val apr: String? = null,

    @SerializedName("info") val info: String? = null,

    @SerializedName("link") val link: String? = null,

    @SerializedName("should_display_count") val displayCount: Boolean = false,

    @SerializedName("layout") val layout: Layout? = null,

    @SerializedName("label_text") val labelText: String? = null,

    @SerializedName("currency") val currency: Currency? = null,

    @SerializedName(
        value = "currency_transition_value",
        alternate = ["currency_transition_price"]
    ) val currencyTransitionValue: CurrencyTransitionPrice? = null,

    @SerializedName("currency_transition_total") val currencyTransitionTotal: CurrencyTransitionPrice? = null

) : Serializable
