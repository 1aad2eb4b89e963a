/*
 * Holds the delivery cost breakdown read from JSON through Gson, with amounts defaulting to 0.0
 * and optional fields to null, and derives discount, free-cost and campaign flags from them.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice

class CostDeliveryEstimate(
    @field:SerializedName("total")
    val total: Double = 0.0,

    @field:SerializedName("total_before_discount")
    val initialTotal: Double = 0.0,

    @field:SerializedName("discount")
    val discount: Double = 0.0,

    @field:SerializedName("additional")
    val additional: Double = 0.0,

    @field:SerializedName("formula_type")
    var formulaType: String? = null,

    @field:SerializedName("genius_cost")
    val geniusCost: Double? = null,

    @field:SerializedName("shipping_tax_before_discount")
    val shippingTaxBeforeDiscount: Double? = null,

    @field:SerializedName("currency")
    val currency: Currency? = null,

    @field:SerializedName("currency_transition_cost")
    val currencyTransitionPrice: CurrencyTransitionPrice? = null
) : Serializable {
    val hasDiscount: Boolean
        get() = discount > 0

    /**
     * False when geniusCost is null; it needs exactly 0.0 and a positive pre-discount total.
     */
    val hasFreeGeniusCost: Boolean
        get() = geniusCost == 0.0 && initialTotal > 0

    /**
     * Example: initialTotal 20.0 and total 15.0 give true, while equal totals give false.
     */
    val hasValidInitialPrice: Boolean
        get() = initialTotal > 0 && initialTotal - total > 0

    fun hasFreeCampaign(): Boolean {
        // Exact, case-sensitive match; a null formulaType gives false.
        return formulaType == FORMULA_TYPE_FREE_CAMPAIGN
    }

    companion object {
        private const val FORMULA_TYPE_FREE_CAMPAIGN = "EOS_FREE_CAMPAIGN"

        /**
         * Serialized copies stay readable only while this value is unchanged.
         */
        private const val serialVersionUID = -2061262848325731174L
    }
}
