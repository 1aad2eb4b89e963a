/*
 * One MFA method as read from JSON, with its type, display text, selected flag, translated labels
 * and verification code id, each of which may be null.
 */
package ro.calmero.android.cleancode.login.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFAMethodEntity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("display") val display: String? = null,
    @SerializedName("selected") val isSelected: Boolean? = null,
    @SerializedName("translations") val methodLabels: MFAMethodLabels? = null,
    @SerializedName("verification_code_id") val verificationCodeId: Int? = null
) : Serializable {
    companion object {
        /**
         * A fixed version id lets Java serialization read stored instances after the class changes
         * shape.
         */
        private const val serialVersionUID = -4365972236297401937L
    }
}
