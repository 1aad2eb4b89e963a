/*
 * Serves notification settings by combining a local store with a remote service. Reads hand
 * fetchWithFallback a local reader, a remote fetch, a domain mapper for each source and a step
 * that saves fetched data locally. Updates go to the remote service first, and the local store
 * changes only after the response maps without error. Dialog status and the favourites counter
 * live only in the local store.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk._common.fetchWithFallback
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.UpdateNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.toDomain
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsLocalDS
import ro.calmero.android.data_sdk.notification.notificationsettings.remote.NotificationSettingsRemoteDS

@Singleton
class NotificationSettingsRepositoryImpl @Inject constructor(
    private val localDS: NotificationSettingsLocalDS,
    private val remoteDS: NotificationSettingsRemoteDS,
) : NotificationSettingsRepository {

    override suspend fun getNotificationSettings(request: NotificationSettingsRequest) =
        fetchWithFallback(
            { localDS.getAllNotificationSettings(request) },
            { remoteDS.getData(request) },
            { remoteResponse ->
                remoteResponse.data?.state?.map { it.toDomain() } ?: listOf()
            },
            { localEntities ->
                localEntities.map { it.toDomain() }
            },
            { data -> localDS.updateNotificationSettings(data) },
        )

    override suspend fun updateNotificationSettings(
        request: UpdateNotificationSettingsRequest,
    ) = remoteDS.updateNotificationSettings(request).runCatching {
        getOrThrow().data?.state?.map { it.toDomain() } ?: listOf()
    }.onSuccess {
        // An empty mapped list is still written locally.
        localDS.updateNotificationSettings(it)
    }

    override fun updateNotificationDialogShowStatus(show: Boolean) {
        localDS.updateNotificationDialogShowStatus(show)
    }

    override suspend fun updateAndGetAddToFavCount(): Int {
        return localDS.updateAndGetAddToFavCount()
    }

    /**
     * Resets the stored favourites counter and returns nothing.
     */
    override suspend fun resetFavCount() {
        localDS.resetFavCount()
    }

    /**
     * Read from local storage on every access, with nothing cached here.
     */
    override val hasBeenShow: Boolean
        get() = localDS.getNotificationDialogShowStatus()

    override suspend fun cleanup() {
        localDS.cleanup()
    }
}
