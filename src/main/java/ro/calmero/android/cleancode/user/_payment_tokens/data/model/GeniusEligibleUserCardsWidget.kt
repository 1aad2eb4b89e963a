/*
 * Holds widget texts and ineligible card IDs, each read by Gson from its snake_case JSON key and
 * null when absent. A missing ineligible_card_ids gives null, not an empty list.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.model

import com.google.gson.annotations.SerializedName

data class GeniusEligibleUserCardsWidget(
    @SerializedName(value = "title_message") val titleMessage: String? = null,
    @SerializedName(value = "body_message") val bodyMessage: String? = null,
    @SerializedName(value = "disable_renewal_button") val disableRenewalButton: String? = null,
    @SerializedName(value = "update_payment_button") val updatePaymentButton: String? = null,
    @SerializedName(value = "ineligible_card_ids") val ineligibleCardIds: List<String>? = null
)
