/*
 * Builds serializable multi-factor method models from data-layer entities: either a method entity
 * from a list, or the response to setting a phone.
 */
package ro.calmero.android.cleancode.login.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.login.data.model.MFAMethodEntity
import ro.calmero.android.cleancode.login.data.model.MFAMethodLabels
import ro.calmero.android.cleancode.login.data.model.response.SetMfaPhoneResponse

data class MFAMethod private constructor(
    val type: MFAType,
    val display: String,
    var isActive: Boolean = false,
    val translations: MFAMethodLabels? = null,
    var verificationCodeId: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 6476498926915326908L

        /**
         * Returns null when the entity has no type, and an unknown type label throws. A non-null
         * isSelected wins over the isActive argument, and a null display becomes an empty string.
         */
        fun create(entity: MFAMethodEntity, isActive: Boolean = false) =
            entity.type?.let {
                MFAMethod(
                    MFAType.getForTypeLabel(it),
                    entity.display ?: "",
                    entity.isSelected ?: isActive,
                    entity.methodLabels,
                    entity.verificationCodeId
                )
            }

        /**
         * A phone that was just set becomes an active SMS method with no labels and no code id.
         */
        fun create(entity: SetMfaPhoneResponse.Data): MFAMethod =
            MFAMethod(MFAType.SMS, entity.phone ?: "", true)
    }
}
