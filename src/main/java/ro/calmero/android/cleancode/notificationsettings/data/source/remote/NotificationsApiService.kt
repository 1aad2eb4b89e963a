/*
 * Retrofit interface for notification settings at one path. GET reads the settings with the push
 * token as a query parameter, and PUT sends changes as a form body. Both calls pass the referer in
 * an X-Referer header.
 */
package ro.calmero.android.cleancode.notificationsettings.data.source.remote

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData

interface NotificationsApiService {

    @GET("/v2.0/notifications")
    suspend fun getNotifications(
        @Query("pushToken") token: String,
        @Header("X-Referer") referer: String
    ): ApiResponse<NotificationsData>

    /**
     * Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @PUT("/v2.0/notifications")
    suspend fun updateNotifications(
        @FieldMap fields: Map<String, String>,
        @Header("X-Referer") referer: String
    ): ApiResponse<NotificationsData>
}
