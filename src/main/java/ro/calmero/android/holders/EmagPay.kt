/*
 * Holds one parsed JSON object: a show flag, view and name strings, eligibility booleans for each
 * bnpl and slice plan term (each also in a "without card" form), and nested credit, notification,
 * budget and KYC widget objects. Gson fills each property from the key named in its SerializedName
 * annotation, while id, which has none, is read from the key "id". Nothing here computes or
 * validates anything; callers read the flags directly, and values cannot change after
 * construction.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson can start from the defaults: a key missing from the JSON leaves its Boolean false and
 * its string or object null. Java serialization of an instance succeeds only if each non-null
 * nested object's type is itself Serializable. As a data class, equals and hashCode compare every
 * property.
 */
data class EmagPay(
    val id: Long? = null,
    @SerializedName("view") val view: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("show") val show: Boolean = false,
    @SerializedName("is_bnpl2_eligible") val isBnpl2Eligible: Boolean = false,
    @SerializedName("is_slice_it_eligible") val isSliceEligible: Boolean = false,
    @SerializedName("is_slice_it_12_eligible") val isSlice12Eligible: Boolean = false,
    @SerializedName("is_slice_it_24_eligible") val isSlice24Eligible: Boolean = false,
    @SerializedName("is_slice_it_36_eligible") val isSlice36Eligible: Boolean = false,
    @SerializedName("is_slice_it_6_eligible") val isSlice6Eligible: Boolean = false,
    @SerializedName("is_revolving_bnpl_eligible") val isRevolvingBnplEligible: Boolean = false,
    @SerializedName("is_revolving_slice_it_4_eligible") val isRevolvingSlice4Eligible: Boolean = false,
    @SerializedName("is_revolving_slice_it_6_eligible") val isRevolvingSlice6Eligible: Boolean = false,
    @SerializedName("is_revolving_slice_it_12_eligible") val isRevolvingSlice12Eligible: Boolean = false,
    @SerializedName("is_eligible_without_card_bnpl") val isBnplEligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_slice") val isSliceEligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_slice_12") val isSlice12EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_slice_24") val isSlice24EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_slice_36") val isSlice36EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_slice_6") val isSlice6EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_revolving_bnpl") val isRevolvingBnplEligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_revolving_slice_4") val isRevolvingSlice4EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_revolving_slice_6") val isRevolvingSlice6EligibleWithoutCard: Boolean = false,
    @SerializedName("is_eligible_without_card_revolving_slice_12") val isRevolvingSlice12EligibleWithoutCard: Boolean = false,
    @SerializedName("emag_pay_credit") val emagPayCredit: EmagPayCredit? = null,
    @SerializedName("customer_notification") val notification: EmagPayNotification? = null,
    @SerializedName("budget_layout") val budgetLayout: BudgetLayout? = null,
    @SerializedName("wallet_budget_widget") val walletBudgetWidget: BudgetLayout? = null,
    @SerializedName("wallet_kyc_widget") val walletKycWidget: WalletKycWidget? = null,
    @SerializedName("load_wallet_on_pd") val loadWalletOnPd: Boolean = false,
    @SerializedName("has_saved_card") val hasSavedCard: Boolean = false
) : Serializable
