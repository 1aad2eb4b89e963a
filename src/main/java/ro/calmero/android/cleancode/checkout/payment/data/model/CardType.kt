/*
 * Gson model for a card category, with a tag and a title that stay null when absent from the JSON.
 */
package ro.calmero.android.cleancode.checkout.payment.data.model

import com.google.gson.annotations.SerializedName

data class CardType (
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("title")
    val title: String? = null
)
