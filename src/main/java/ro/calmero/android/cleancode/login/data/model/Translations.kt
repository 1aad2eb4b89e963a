/*
 * Gson maps the texts shown by the MFA and verified-phone flows into this class. Every field stays
 * null when its key is missing, so the flow checks test the title and activate text before use.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Translations(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: List<Description>? = null,
    @SerializedName("activate") val activateText: String? = null,
    @SerializedName("activate_later") val postponeText: String? = null,
    @SerializedName("not_now") val notNow: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed version id keeps serialized instances compatible across class changes.
         */
        private const val serialVersionUID = -8781042190023783539L
    }

}
