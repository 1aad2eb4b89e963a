package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One instalment plan of an option: the number of payments and the value of each.
 */
data class InstallmentType(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("value") val value: Double = 0.0,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("currency_transition_value") val currencyTransitionValue: CurrencyTransitionPrice? = null,
    @SerializedName("currency_transition_total") val currencyTransitionTotal: CurrencyTransitionPrice? = null
) : Serializable
