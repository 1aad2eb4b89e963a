/*
 * Describes one form field's name, visibility, mandatory flag and form type; with all defaults it
 * is a hidden, optional UNKNOWN address field.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

import java.io.Serializable

data class FormField(
    val fieldName: FormFieldName = FormFieldName.UNKNOWN,
    val visible: Boolean = false,
    val mandatory: Boolean = false,
    val type: FormFieldType = FormFieldType.ADDRESS
) : Serializable
