/*
 * Describes a post-order upsell that Gson fills on top of BaseResponseEmag, whose inherited type
 * field picks the variant. The two type checks compare it with the companion constants, so any
 * other value, or null, matches neither.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice
import ro.calmero.android.responses.BaseResponseEmag

data class GeniusThankYouUpsell(
    @SerializedName("genius_discount") val discount: Double? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("card_details") val cardDetails: UpsellCardDetails? = null,
    @SerializedName("button_url") val buttonUrl: String? = null,
    @SerializedName("currency") val currency: Currency? = null,
    @SerializedName("currency_transition_price") val currencyTransitionPrice: CurrencyTransitionPrice? = null,
) : BaseResponseEmag() {

    fun isDefaultUpsellType() = type == typeDefaultUpsell

    fun isFreeTrialType() = type == typeFreeTrial

    /**
     * True if title or subtitle has text, so a reply with only a button gives false.
     */
    val hasInfo: Boolean
        get() {
            return !title.isNullOrEmpty() || !subtitle.isNullOrEmpty()
        }

    companion object {
        const val typeDefaultUpsell = "thankYou"
        const val typeFreeTrial = "thankYouFreeTrial"

        /**
         * As a companion const this becomes a static field of the class, which Java serialization
         * reads as its version.
         */
        private const val serialVersionUID: Long = 8766208133110436105L
    }
}
