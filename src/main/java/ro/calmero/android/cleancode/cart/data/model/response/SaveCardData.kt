/*
 * Gson model for the result of saving a card: an error flag, the stored token, logo and card mask,
 * plus trial and renewal flags.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveCardData(
    @field:SerializedName("error")
    val error: Boolean = false,

    @field:SerializedName("token_id")
    val tokenId: String? = null,

    @field:SerializedName("logo")
    val logo: String? = null,

    @field:SerializedName("card_mask")
    val cardMask: String? = null,

    @field:SerializedName("eligible_for_trial")
    val eligibleForTrial: Boolean = false,

    @field:SerializedName("genius_renewal_enabled")
    val geniusRenewalEnabled: Boolean = false
) : Serializable
