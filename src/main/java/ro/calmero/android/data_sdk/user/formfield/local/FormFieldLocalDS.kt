/*
 * Defines the local form field cache: reads give a Result instead of throwing, and writes take
 * domain fields plus the type group they replace.
 */
package ro.calmero.android.data_sdk.user.formfield.local

import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity

internal interface FormFieldLocalDS {
	
	suspend fun cleanup()
	
	suspend fun getFormFields(request: FormFieldRequest): Result<List<FormFieldLocalEntity>>
	
	suspend fun setFormFields(
		formfields: List<FormField>,
		type: String,
	)
	
}
