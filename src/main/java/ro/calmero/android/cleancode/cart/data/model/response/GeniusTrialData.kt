/*
 * Text of a trial offer, each field null when its JSON key is absent.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusTrialData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
) : Serializable {

    /**
     * Ignores message and disclaimer: only title or subtitle text makes it true.
     */
    val hasInfo: Boolean
        get() = !title.isNullOrEmpty() || !subtitle.isNullOrEmpty()
}
