/*
 * Contract for loading form fields, wrapped in Result and ApiResponse, and for clearing what the
 * implementation keeps locally.
 */
package ro.calmero.android.data_sdk.user.formfield

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest

interface FormFieldRepository {
    suspend fun getFormFields(request: FormFieldRequest): Result<ApiResponse<List<FormField>>>
    suspend fun cleanup()
}
