/*
 * Converts form fields between the remote, Room and domain shapes; the Room type column holds the
 * lowercased enum name.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity
import ro.calmero.android.data_sdk.user.formfield.remote.data.FormFieldRemoteEntity

/**
 * A null remote field name becomes an empty string before lookup, and the type comes from the
 * caller rather than from the entity.
 */
internal fun FormFieldRemoteEntity.toDomain(type: String): FormField {
	return FormField(
		fieldName = FormFieldName.fromApiFieldName(fieldName ?: ""),
		visible = visible,
		mandatory = mandatory,
		type = FormFieldType.fromString(type),
	)
}

internal fun FormFieldLocalEntity.toDomain(): FormField {
	return FormField(fieldName = FormFieldName.fromApiFieldName(fieldName), visible = visible, mandatory = mandatory, type = FormFieldType.fromString(type))
}

internal fun FormField.toLocal(): FormFieldLocalEntity {
	return FormFieldLocalEntity(
		fieldName = fieldName.fieldName,
		visible = visible,
		mandatory = mandatory,
		type = type.name.lowercase()
	)
}
