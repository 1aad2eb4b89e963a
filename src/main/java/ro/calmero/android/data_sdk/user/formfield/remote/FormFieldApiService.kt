/*
 * Declares two suspending Retrofit GET calls that fetch the address and company form-field lists
 * inside an ApiResponse; the leading slash makes each path resolve from the host root.
 */
package ro.calmero.android.data_sdk.user.formfield.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.formfield.remote.data.FormFieldRemoteEntity

interface FormFieldApiService {

    @GET("/v2.0/form-fields/address")
    suspend fun getAddressFormFields():
            ApiResponse<List<FormFieldRemoteEntity>>

    @GET("/v2.0/form-fields/company-v2")
    suspend fun getCompanyFormFields():
            ApiResponse<List<FormFieldRemoteEntity>>
}
