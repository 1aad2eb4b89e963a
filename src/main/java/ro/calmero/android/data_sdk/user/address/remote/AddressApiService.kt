/*
 * Declares the address endpoints as Retrofit suspend calls, each returning an ApiResponse wrapper.
 * The write calls send the address as form fields taken from a string map. Update and delete put
 * the address id into the URL path.
 */
package ro.calmero.android.data_sdk.user.address.remote

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.address.remote.data.AddressRemoteEntity

// @GET /v2.0/addresses — lista de adrese
// @POST /v2.0/address — adauga adresa (FormUrlEncoded)
// @PUT /v2.0/address/{id} — modifica adresa (FormUrlEncoded)
// @DELETE /v2.0/address/{id} — sterge adresa
// @POST /v2.0/address/validate — valideaza adresa (FormUrlEncoded)
interface AddressApiService {

    /**
     * Always sends retrieve_location=1, and callers cannot change it.
     */
    @GET("/v2.0/addresses?retrieve_location=1")
    suspend fun getAddresses(): ApiResponse<List<AddressRemoteEntity>>

    /**
     * Each map entry becomes one form field, so the keys must match the server's field names.
     */
    @FormUrlEncoded
    @POST("/v2.0/address")
    suspend fun addAddress(
        @FieldMap addressFields: Map<String, String>
    ): ApiResponse<Any>

    /**
     * The id goes in the path, while the fields go in the form body.
     */
    @FormUrlEncoded
    @PUT("/v2.0/address/{id}")
    suspend fun updateAddress(
        @Path("id") id: Int,
        @FieldMap addressFields: Map<String, String>
    ): ApiResponse<Any>

    @DELETE("/v2.0/address/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): ApiResponse<Any>

    /**
     * The body type is Any, so callers get no typed validation result.
     */
    @FormUrlEncoded
    @POST("/v2.0/address/validate")
    suspend fun validateAddress(
        @FieldMap addressFields: Map<String, String>
    ): ApiResponse<Any>
}
