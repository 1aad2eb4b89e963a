/*
 * Turns domain requests into notification settings API calls and runs each call through
 * GenericResultApiHelper.makeApiCall, whose Result it returns unchanged. A read casts the request
 * to its get-specific type, and an update turns the changed entries into form fields.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.GetNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.data.NotificationStateRemoteEntity

@Singleton
class NotificationSettingsRemoteDsImpl @Inject constructor(
    private val notificationSettingsApiService: NotificationSettingsApiService
) : NotificationSettingsRemoteDS {
    override suspend fun getData(request: NotificationSettingsRequest): Result<ApiResponse<NotificationStateRemoteEntity>> {
        // Any other NotificationSettingsRequest subtype throws ClassCastException here. This
        // happens outside makeApiCall, so the error is not wrapped in a Result.
        request as GetNotificationSettingsRequest
        return GenericResultApiHelper.makeApiCall { notificationSettingsApiService.getNotificationSettings(request.pushToken.orEmpty(), request.referrer.orEmpty()) }
    }

    override suspend fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Result<ApiResponse<NotificationStateRemoteEntity>> {
        // Each entry becomes a state[id] field. For example, id news with enabled false gives
        // state[news] = 0. If an id appears twice, the map keeps the last value.
        val map = buildMap {
            putAll(
                request.updatedData.map {
                    "state[${it.id}]" to it.enabled.toInt().toString()
                }
            )
            this["pushToken"] = request.pushToken.orEmpty()
            // Sent as 1 on every update, whatever values the entries hold.
            this["enabled"] = "1"
        }
        return GenericResultApiHelper.makeApiCall {
            notificationSettingsApiService.updateNotifications(map, request.referrer.orEmpty())
        }
    }

    /**
     * Maps true to 1 and false to 0 for the form values.
     */
    fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }
}
