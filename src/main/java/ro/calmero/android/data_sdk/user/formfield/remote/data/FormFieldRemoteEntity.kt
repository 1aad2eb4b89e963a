/*
 * Gson model for one form field's remote settings: its name, and whether it is visible and
 * mandatory. When JSON keys are missing, the name stays null and both flags stay false.
 */
package ro.calmero.android.data_sdk.user.formfield.remote.data

import com.google.gson.annotations.SerializedName

data class FormFieldRemoteEntity(
	@SerializedName("field_name")
	val fieldName: String? = null,
	@SerializedName("visible")
	val visible: Boolean = false,
	@SerializedName("mandatory")
	val mandatory: Boolean = false
)
