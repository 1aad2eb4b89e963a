/*
 * Stores one form field's name, type, visibility and mandatory flag, with empty defaults.
 */
package ro.calmero.android.data_sdk.user.formfield.local.data

data class FormFieldLocalEntity(
    val id: Long = 0,
    val fieldName: String = "",
    val visible: Boolean = false,
    val mandatory: Boolean = false,
    val type: String = ""
)
