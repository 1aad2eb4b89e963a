/*
 * Gson maps the JSON widget object here; it stays null when absent.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.model

import com.google.gson.annotations.SerializedName

data class GeniusEligibleUserCardsData(
    @SerializedName(value = "widget") val widget: GeniusEligibleUserCardsWidget? = null
)
