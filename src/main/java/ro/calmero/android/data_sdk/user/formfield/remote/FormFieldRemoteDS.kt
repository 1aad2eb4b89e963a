/*
 * Fetches form fields for a given request kind and returns the ApiResponse wrapped in a Kotlin
 * Result.
 */
package ro.calmero.android.data_sdk.user.formfield.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.formfield.remote.data.FormFieldRemoteEntity

interface FormFieldRemoteDS {

    suspend fun getFormFields(
        request: FormFieldRequest
    ): Result<ApiResponse<List<FormFieldRemoteEntity>>>
}
