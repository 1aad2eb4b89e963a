/*
 * Gson maps the login response flags and their translated texts into this class. Any flag whose
 * key is missing stays false, and the object can be written with Java serialization.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the verified-phone flag from either "verified_phone_opt_in" or
 * "show_phone_validation".
 */
data class MFARecommendEntity(
    @SerializedName("mfa_opt_in") internal val isMfaRecommendEnabled: Boolean = false,
    @SerializedName("translations") val translations: Translations? = null,
    @SerializedName(value = "verified_phone_opt_in", alternate = ["show_phone_validation"]) val isVerifiedPhoneOpt: Boolean = false,
    @SerializedName("ask_for_genius_trial") val shouldAskForGeniusTrial: Boolean = false
) : Serializable {

    companion object {
        /**
         * A fixed version id keeps stored instances readable after compatible class changes.
         */
        private const val serialVersionUID = 6954005424220840817L
    }

}
