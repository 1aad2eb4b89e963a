/*
 * Carries five optional message strings (title, body, button and two status labels) that Gson
 * parses from snake_case keys, and any absent key leaves its property null.
 */
package ro.calmero.android.cleancode.product.data.model

import com.google.gson.annotations.SerializedName

data class GeniusMessages(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("button")
    val button: String? = null,

    @SerializedName("awaiting_activation")
    val awaitingActivation: String? = null,

    @SerializedName("choose_free_of_charge")
    val chooseFreeOfCharge: String? = null

)
