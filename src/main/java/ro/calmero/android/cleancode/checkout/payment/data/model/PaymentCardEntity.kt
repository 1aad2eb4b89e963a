/*
 * Holds one saved payment card as the server sends it, with Gson mapping each JSON key to a
 * constructor property whose default stays in place when the key is missing. The class also
 * carries client-side selection and flow flags that are declared in the body. It is
 * Java-Serializable, so it can be passed whole between components.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusCardSubscription
import ro.calmero.android.holders.NewCardBenefits
import ro.calmero.android.responses.GetCardInfoResponse

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the constructor
 * properties. So two cards that differ only in installments, selections or the body flags compare
 * equal, and copy() resets those body vars to their initial values. Java serialization needs every
 * non-null nested value here to be Serializable as well; otherwise writing the card throws
 * NotSerializableException.
 */
data class PaymentCardEntity(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("created_at")
    val dateCreated: String? = null,
    @SerializedName("token_expiration_date")
    val tokenExpireDate: String? = null,
    @SerializedName("is_expired")
    val isExpired: Boolean = false,
    @SerializedName("is_expired_bnpl")
    val isBnplExpired: Boolean = false,
    @SerializedName("is_expired_bnpl2")
    val isBnpl2Expired: Boolean = false,
    @SerializedName("is_expired_slice_it")
    val isSliceExpired: Boolean = false,
    @SerializedName("is_expired_slice_it_12")
    val isSlice12Expired: Boolean = false,
    @SerializedName("is_expired_slice_it_24")
    val isSlice24Expired: Boolean = false,
    @SerializedName("is_expired_slice_it_36")
    val isSlice36Expired: Boolean = false,
    @SerializedName("is_expired_slice_it_6")
    val isSlice6Expired: Boolean = false,
    @SerializedName("is_expired_revolving_bnpl")
    val isRevolvingBnplExpired: Boolean = false,
    @SerializedName("is_expired_revolving_slice_it_4")
    val isRevolvingSlice4Expired: Boolean = false,
    @SerializedName("is_expired_revolving_slice_it_6")
    val isRevolvingSlice6Expired: Boolean = false,
    @SerializedName("is_expired_revolving_slice_it_12")
    val isRevolvingSlice12Expired: Boolean = false,
    @SerializedName("involved_in_future_payments")
    val isUsedInFuturePayments: Boolean = false,
    @SerializedName("bnpl_notification")
    val bnplDisclaimer: String? = null,
    @SerializedName("bnpl2_notification")
    val bnpl2Disclaimer: String? = null,
    @SerializedName("slice_it_notification")
    val sliceDisclaimer: String? = null,
    @SerializedName("slice_it_12_notification")
    val slice12Disclaimer: String? = null,
    @SerializedName("slice_it_24_notification")
    val slice24Disclaimer: String? = null,
    @SerializedName("slice_it_36_notification")
    val slice36Disclaimer: String? = null,
    @SerializedName("slice_it_6_notification")
    val slice6Disclaimer: String? = null,
    @SerializedName("revolving_bnpl_notification")
    val revolvingBnplDisclaimer: String? = null,
    @SerializedName("revolving_slice_it_4_notification")
    val revolvingSlice4Disclaimer: String? = null,
    @SerializedName("revolving_slice_it_6_notification")
    val revolvingSlice6Disclaimer: String? = null,
    @SerializedName("revolving_slice_it_12_notification")
    val revolvingSlice12Disclaimer: String? = null,
    @SerializedName("card_number_mask")
    val cardNumberMask: String? = null,
    @SerializedName("card_holder_name")
    val cardHolderName: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("card_bank")
    val cardBank: String? = null,
    @SerializedName("card_program_name")
    val cardProgramName: String? = null,
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @SerializedName("has_installments")
    val hasInstallments: Boolean = false,
    @SerializedName("card_logo")
    val primaryLogo: String? = null,
    @SerializedName("logo")
    val secondaryLogo: String? = null,
    @SerializedName("card_name")
    val cardName: String? = null,
    @SerializedName("genius")
    val geniusCardSubscription: GeniusCardSubscription? = null,
    @SerializedName("fx_rates")
    val exchangeRates: List<ExchangeRate>? = null,
    @SerializedName("type")
    val type: CardType? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false
) : Serializable {

    // This starts as an empty list rather than null, so callers can iterate it without a null
    // check.
    var installments: List<GetCardInfoResponse.Installment> = listOf()

    // Selected installment/rate for current card
    var selectedInstallment: GetCardInfoResponse.Installment? = null

    // This flag is not part of equality or copy(), so a copied card starts with it false again.
    var hasOtherSavedCards = false

    // This selection is independent of exchangeRates, and nothing here checks that the chosen rate
    // is one of that list's entries.
    var selectedExchangeRate: ExchangeRate? = null

    // This is false both when the key is absent (null) and when the server sends an empty list.
    val hasExchangeRates
        get() = !exchangeRates.isNullOrEmpty()

    // A card is valid only when it is both unexpired and active. Because isActive defaults to
    // false, a response with no is_active key makes the card invalid even when is_expired is
    // false. The per-product expiry flags such as isBnplExpired are not considered here.
    fun isValid(): Boolean {
        return !isExpired && isActive
    }

    /**
     * Handle new payment card
     */

    var newCardBenefits: NewCardBenefits? = null

    var isOneTime = false

    var isNewCardSimplifiedEnabled = false

    companion object {
        /**
         * Changing this value, or the field layout without keeping it compatible, stops previously
         * serialized cards from deserializing.
         */
        private const val serialVersionUID = 7151674128080317652L
    }
}
