/*
 * Picks the endpoint from the request's concrete type and runs it through
 * GenericResultApiHelper.makeApiCall, which builds the returned Result; one injected instance is
 * shared and holds only the service.
 */
package ro.calmero.android.data_sdk.user.formfield.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.formfield.domain.GetAddressFormFieldsRequest
import ro.calmero.android.data_sdk.user.formfield.domain.GetCompanyFormFieldsRequest
import ro.calmero.android.data_sdk.user.formfield.remote.data.FormFieldRemoteEntity

@Singleton
class FormFieldRemoteDsImpl @Inject constructor(
    private val formfieldApiService: FormFieldApiService
) : FormFieldRemoteDS {

    override suspend fun getFormFields(request: FormFieldRequest): Result<ApiResponse<List<FormFieldRemoteEntity>>> {
        // With no else branch, this compiles only while FormFieldRequest is sealed to these two
        // subtypes, so a new subtype needs a branch here.
        return when (request) {
            is GetAddressFormFieldsRequest -> GenericResultApiHelper.makeApiCall {
                formfieldApiService.getAddressFormFields()
            }
            is GetCompanyFormFieldsRequest -> GenericResultApiHelper.makeApiCall {
                formfieldApiService.getCompanyFormFields()
            }
        }
    }
}
