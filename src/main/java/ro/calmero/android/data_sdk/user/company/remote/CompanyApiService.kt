/*
 * Declares the Retrofit endpoints under the v2.0 path for listing, adding, updating, validating
 * and deleting companies. Each is a suspend call that returns an ApiResponse. Writes send company
 * data as form-url-encoded fields taken from a string map, while update and delete put the integer
 * id in the URL path.
 */
package ro.calmero.android.data_sdk.user.company.remote

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyRemoteEntity

interface CompanyApiService {
    @GET("/v2.0/companies")
    suspend fun getCompanies(
        ): ApiResponse<List<CompanyRemoteEntity>>

    @FormUrlEncoded
    @POST("/v2.0/company")
    suspend fun addCompany(
        @FieldMap companyFields: Map<String, String>
    ): ApiResponse<Any>

    @FormUrlEncoded
    @PUT("/v2.0/company/{id}")
    suspend fun updateCompany(
        @Path("id") id: Int,
        @FieldMap companyFields: Map<String, String>
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("/v2.0/company/validate")
    suspend fun validateCompany(
        @FieldMap companyFields: Map<String, String>
    ): ApiResponse<Any>

    /**
     * Delete carries no body, only the path id.
     */
    @DELETE("/v2.0/company/{id}")
    suspend fun deleteCompany(
        @Path("id") id: Int
    ): ApiResponse<Any>

}
