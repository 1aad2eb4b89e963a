/*
 * Describes wallet installment data as Gson reads it: each property takes the JSON key named in
 * its SerializedName, and every property is nullable with a null default, so a missing key yields
 * null. Layout and Badge are Serializable too, which Java serialization of a WalletInstallment
 * needs whenever they are non-null.
 */
package ro.calmero.android.cleancode.wallet.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.holders.PaymentInformation
import ro.calmero.android.holders.Revolving

/**
 * The property installmentOptions is filled from the payment_methods key, and only the annotation
 * links the two.
 */
data class WalletInstallment(
    @SerializedName("layout") val layout: Layout? = null,
    @SerializedName("best_installment") val bestInstallment: CreditInstallment? = null,
    @SerializedName("top_installments") val topInstallments: List<CreditInstallment>? = null,
    @SerializedName("payment_methods") val installmentOptions: PaymentInformation? = null,
    @SerializedName("badge") val badge: Badge? = null,
    @SerializedName("fallback_payment_methods_order") val fallbackPaymentMethodsOrder: List<String>? = null,
    @SerializedName("fallback_top_installments_order") val fallbackTopInstallmentsOrder: List<String>? = null,
    @SerializedName("revolving") val revolving: Revolving? = null
) : Serializable {

    data class Layout(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("save_for_later_disclaimer") val saveForLaterDisclaimer: String? = null,
        @SerializedName("order_with_my_wallet") val orderWithMyWallet: String? = null
    ) : Serializable
}
