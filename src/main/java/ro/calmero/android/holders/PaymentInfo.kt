/*
 * Holds one payment method's checkout data as Gson reads it from JSON, with each absent key
 * leaving its constructor default. Because every parameter has a default, Kotlin also emits a
 * no-argument constructor, so Gson can keep those defaults rather than zeroing fields. Wallet
 * entries nest as further instances in walletPaymentMethods. Two computed properties derive
 * display text from the parsed fields, and the type is Java-serializable with a pinned version id.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.checkout.payment.data.model.CardGeniusDisclaimer

/**
 * The availability flag is filled from either "is_available" or "active". When absent, position
 * stays -1 and installmentsNumber stays 0. The var fields (saveForLater, cartProducts, totals,
 * budget) can be reassigned after parsing, unlike the rest.
 */
data class PaymentInfo(
    @SerializedName(value = "is_available", alternate = ["active"])
    val isAvailable: Boolean = false,
    @SerializedName("options")
    val visibilityOptions: VisibilityOptions? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("notification")
    val notification: String? = null,
    @SerializedName("extra")
    val extras: List<PaymentInfoExtra>? = null,
    @SerializedName("label")
    val label: PaymentInfoLabel? = null,
    @SerializedName("position")
    val position: Int = -1,
    @SerializedName("installment_plan")
    val installmentPlan: PaymentInstallmentPlan? = null,
    @SerializedName("layout")
    val layout: CheckoutPaymentLayout? = null,
    @SerializedName("installment_layout")
    val installmentLayout: List<PaymentInstallmentPlanItem>? = null,
    @SerializedName("save_for_later")
    var saveForLater: Boolean = false,
    @SerializedName("cart_products")
    var cartProducts: List<String>? = null,
    @SerializedName("totals")
    var totals: Double? = null,
    @SerializedName("budget")
    var budget: Double? = null,
    @SerializedName("save_for_later_disclaimer")
    val saveForLaterDisclaimer: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("icon")
    val iconUrl: String? = null,
    @SerializedName("kyc_text")
    val kycText: String? = null,
    @SerializedName("payment_methods")
    val walletPaymentMethods: List<PaymentInfo>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("name")
    val id: String? = null,
    @SerializedName("inactive_reason")
    val inactiveReason: PaymentInfoInactiveReason? = null,
    @SerializedName("display_on_product_page")
    val displayOnPd: Boolean = false,
    @SerializedName("installments_number")
    val installmentsNumber: Int = 0,
    @SerializedName("budget_description")
    val budgetDescription: String? = null,
    @SerializedName("wallet_budget_widget")
    val walletBudgetWidget: BudgetLayout? = null,
    @SerializedName("new_card_benefits")
    val newCardBenefits: NewCardBenefits? = null,
    @SerializedName("promo")
    val isPromo: Boolean = false,
    @SerializedName("ott_next_url")
    val ottNextUrl: String? = null,
    @SerializedName("display_pay_with_new_card")
    val displayPayWithNewCard: Boolean = false,
    @SerializedName("new_card_information")
    val newCardInformation: NewCardInformation? = null,
    @SerializedName("gateway")
    val gateway: String? = null,
    @SerializedName("gateway_merchant_id")
    val gatewayMerchantId: String? = null,
    @SerializedName("merchant_name")
    val merchantName: String? = null,
    @SerializedName("merchant_id")
    val merchantId: String? = null,
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("currency_transition_price")
    val walletCurrencyTransitionPrice: WalletCurrencyTransitionPrice? = null,
    @SerializedName("revolving")
    val revolving: Revolving? = null,
    @SerializedName("genius_disclaimer")
    val geniusDisclaimer: CardGeniusDisclaimer? = null,
) : Serializable {
    // Recomputed on each read from the current field values, with nothing cached.
    val infoNotification: String?
        get() = if (isAvailable) {
            // An available method takes its message from the label, and yields null when there is
            // no label, even if the top-level notification is set.
            label?.notification
        } else {
            // An unavailable method uses the top-level "notification" text, for example a reason
            // the method cannot be used.
            notification
        }

    // Builds a fresh label on every access, and only when both title and description were parsed.
    val paymentInfoLabelFromFields: PaymentInfoLabel?
        get() = if (title != null && description != null) {
            PaymentInfoLabel(title, description)
        } else {
            // If either title or description is missing, no partial label is made.
            null
        }

    // Nested option flags: isNew defaults to false, and termsUrl is null when the key is absent.
    data class VisibilityOptions(
        @field:SerializedName("is_new")
        val isNew: Boolean = false,
        @field:SerializedName("terms_url")
        val termsUrl: String? = null
    ) : Serializable

    data class NewCardInformation(
        @field:SerializedName("description")
        val description: String? = null
    ) : Serializable

    companion object {
        /**
         * Fixed so that serialized instances keep a stable version id when fields change.
         */
        private const val serialVersionUID = 7457135707164929820L
    }
}
