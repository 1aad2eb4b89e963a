/*
 * Holds one discount as Gson reads it from JSON and as it travels through Java serialization.
 * Every constructor parameter has a default, so a key missing from the response keeps its default,
 * such as 0.0 or false.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
    @SerializedName("type") val type: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("percent") var percent: Double = 0.0,
    @SerializedName("is_visible") var isVisible: Boolean = false,
    @SerializedName("is_restricted_from_view") var isRestrictedFromView: Boolean = false,
    @SerializedName("is_max") val isMax: Boolean = false,
    @SerializedName("percentual") var percentual: Double = 0.0,
    @SerializedName("isDisplay") var isDisplay: Boolean = false,
    @SerializedName("absolute") var absolute: Double = 0.0,
    @SerializedName("currency_transition_price") val currencyTransitionPrice: CurrencyTransitionPrice? = null
) : Serializable {

    companion object {
        /**
         * These raw type strings pair with the DiscountType entries; any other type string ends up
         * as Value there.
         */
        const val DiscountTypeAbsolute = "value"
        const val DiscountTypePercent = "percent"
        private const val serialVersionUID = -8139650291036854630L
    }
}
