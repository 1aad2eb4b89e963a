/*
 * Kinds of form a field belongs to, parsed from the API type string.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

enum class FormFieldType {
    ADDRESS, COMPANY;

    companion object {
        /**
         * Only the exact string "address" gives ADDRESS; anything else, including "" or "Address",
         * becomes COMPANY.
         */
        fun fromString(type: String): FormFieldType = when (type) {
            FORM_FIELD_TYPE_ADDRESS -> ADDRESS
            else -> COMPANY
        }
    }
}
