/*
 * Local source that answers only the push-token request, reading a token store first and the DAO
 * second. Both settings calls always throw IllegalAccessException.
 */
package ro.calmero.android.cleancode.notificationsettings.data.source.local

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationsData
import ro.calmero.android.cleancode.notificationsettings.data.source.NotificationsDataSource
import ro.calmero.android.cleancode.push.data.source.local.RegistrationTokenStore
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.dao.Dao

class NotificationsLocalDataSource(
    private val registrationTokenStore: RegistrationTokenStore,
    private val dao: Dao
) : NotificationsDataSource {

    @Throws(IllegalAccessException::class)
    override suspend fun getNotifications(
        token: String,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        // Callers must send settings calls elsewhere; NotificationsRepository sends them to its
        // remote source.
        throw IllegalAccessException("Not available on local.")
    }

    @Throws(IllegalAccessException::class)
    override suspend fun updateNotifications(
        fields: Map<String, String>,
        referer: String
    ): ApiResult<ApiResponse<NotificationsData>> {
        throw IllegalAccessException("Not available on local.")
    }

    override suspend fun getPushToken(): String {
        // Fall back to the DAO's registration id when the store is empty, and cache it in the store
        val token = registrationTokenStore.read().takeIf { it.isNotEmpty() }
            ?: (dao.readRegistrationId() ?: "")
                .also { id ->
                    registrationTokenStore.store(id)
                }
        return token
    }
}
