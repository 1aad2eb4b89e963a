/*
 * Declares the Retrofit endpoints for the push installation record. A form-encoded POST creates
 * the record, and a form-encoded PUT updates the record named by its object id. The caller
 * supplies headers and form fields as ready-built string maps.
 */
package ro.calmero.android.data_sdk.notification.push.remote

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.notification.push.remote.data.InstallPushApplicationDataRemoteEntity

internal interface PushApiService {

    @FormUrlEncoded
    @POST("/1/classes/_Installation")
    suspend fun installApplication(
        @HeaderMap headers: Map<String, String>,
        @FieldMap fields: Map<String, String>
    ): ApiResponse<InstallPushApplicationDataRemoteEntity>

    @FormUrlEncoded
    @PUT("/1/classes/_Installation/{$OBJECT_ID}")
    suspend fun updateAttributes(
        @Path(OBJECT_ID) objectId: String,
        @HeaderMap headers: Map<String, String>,
        @FieldMap fields: Map<String, String>
    ): ApiResponse<Any>

    companion object {
        // The URL template and the @Path binding share this constant, so the placeholder name and
        // the parameter stay in step.
        private const val OBJECT_ID = "OBJECT_ID"
    }

}
