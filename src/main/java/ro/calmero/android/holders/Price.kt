/*
 * Carries a product's current, initial and legal prices with display prefix, suffix, discount and
 * currency, as Gson reads them from JSON. Every constructor parameter has a default, so absent
 * numeric keys stay 0.0 and absent flags stay false.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Price(

    @SerializedName("current")
    var current: Double = 0.0,

    @SerializedName("initial")
    var initial: Double = 0.0,

    @SerializedName("legal")
    var legal: Double = 0.0,

    @SerializedName("prefix")
    var prefix: String? = null,

    @SerializedName("suffix")
    var suffix: String? = null,

    @SerializedName("discount")
    var discount: Discount? = null,

    @SerializedName("is_visible")
    var isVisible: Boolean = false,

    @SerializedName("currency")
    var currency: Currency? = null,

    @SerializedName("monthly_price")
    val monthlyPrice: Double = 0.0,

    @SerializedName("lowest_price_30_days")
    val lowestPrice30Days: PriceAdditionalData? = null,

    @SerializedName("recommended_retail_price")
    val recommendedRetailPrice: PriceAdditionalData? = null,

    @SerializedName("is_min")
    val isMin: Boolean = false,

    @SerializedName("currency_transition_price")
    val currencyTransitionPrice: CurrencyTransitionPrice? = null,

    ) : Serializable {
    /**
     * The prices the legacy listing shows, set by its presenter; not serialized.
     */
    @Transient
    var productPriceUiModel: ProductPriceUiModel? = null

    companion object {
        /**
         * Pinned serialVersionUID, so Java serialization of a Price does not depend on a computed
         * default.
         */
        private const val serialVersionUID = 4318823220510876439L
    }
}
