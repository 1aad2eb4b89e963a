/*
 * Holds the first name, last name and personal id entered in a form, checks them, and turns them
 * into request parameters under fixed snake_case keys.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._services.presentation.utils.isValidPersonalId

data class ItemServiceInfo(
    var firstName: String = "",
    var lastName: String = "",
    var personalId: String = ""
) : Serializable {

    val isFirsNameValid: Boolean
        get() = firstName.isNotEmpty()

    val isLastNameValid: Boolean
        get() = lastName.isNotEmpty()

    val isPersonalIdValid: Boolean
        get() = this.isValidPersonalId()

    /**
     * All three checks must pass; the names only need to be non-empty, so a single space counts as
     * valid.
     */
    val isInfoValid: Boolean
        get() = isFirsNameValid && isLastNameValid && isPersonalIdValid

    val asRequestParam: Map<String, String>
        get() = mapOf(
            "first_name" to firstName,
            "last_name" to lastName,
            "personal_identity_code" to personalId
        )

}
