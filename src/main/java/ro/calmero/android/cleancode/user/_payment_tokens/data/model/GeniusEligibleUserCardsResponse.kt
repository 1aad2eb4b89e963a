/*
 * Top-level response that Gson fills from the JSON data key, alongside whatever BaseResponseEmag
 * adds; data stays null when that key is missing.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.model

import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

data class GeniusEligibleUserCardsResponse(
    @SerializedName(value = "data") val data: GeniusEligibleUserCardsData? = null
) : BaseResponseEmag()
