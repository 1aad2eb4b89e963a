/*
 * Retrofit interface that reads and updates notification settings on the same v2.0/notifications
 * path. Both calls carry an X-Referer header and decode the reply into
 * ApiResponse<NotificationStateRemoteEntity>.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.data.NotificationStateRemoteEntity

interface NotificationSettingsApiService {
    /**
     * The settings are looked up by the push token, which is sent as a query parameter.
     */
    @GET("v2.0/notifications")
    suspend fun getNotificationSettings(
        @Query("pushToken") pushToken: String,
        @Header("X-Referer") referer: String
    ): ApiResponse<NotificationStateRemoteEntity>

    /**
     * The request body is form-encoded from the given map, with one field per map entry.
     */
    @FormUrlEncoded
    @PUT("v2.0/notifications")
    suspend fun updateNotifications(
        @FieldMap fields: Map<String, String>,
        @Header("X-Referer") referer: String
    ): ApiResponse<NotificationStateRemoteEntity>
}
