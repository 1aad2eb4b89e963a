/*
 * Backs the local store with three parts: the Room DAO holds the rows, a CacheGuard tracks their
 * freshness, and DataStoreHelper holds the favourites counter. Only a bulk update refreshes the
 * guard. Reads fail with InvalidCacheException while the guard is invalid for the request's ttl,
 * so a successful read needs a bulk write within that window. Single-setting writes upsert a row
 * but leave freshness unchanged. cleanup resets the counter and invalidates the guard, so reads
 * fail until the next bulk update.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.local

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.GetNotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettingsRequest
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.toLocal
import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity

class NotificationSettingsLocalDsImpl(
    private val notificationSettingsDao: NotificationSettingsDao,
    private val notificationSettingsCacheGuard: CacheGuard,
    private val dataStoreHelper: DataStoreHelper,
) : NotificationSettingsLocalDS {
    override suspend fun getAllNotificationSettings(request: NotificationSettingsRequest): Result<List<NotificationSettingsLocalEntity>> {
        // The request must be a GetNotificationSettingsRequest. The cast sits outside runCatching,
        // so any other type throws instead of returning a failure.
        if (notificationSettingsCacheGuard.isValid((request as GetNotificationSettingsRequest).ttl).not()) {
            return Result.failure(InvalidCacheException())
        }

        // DAO exceptions become Result.failure. An empty table gives a success with an empty list.
        return runCatching { notificationSettingsDao.getAllNotificationSettings() }
    }

    override suspend fun updateNotificationSettings(notificationSettings: List<NotificationSettings>) {
        notificationSettingsDao.setAllNotificationSettings(notificationSettings.map { it.toLocal() })
        // The refresh runs after the write. If the write throws, the guard keeps its previous
        // state.
        notificationSettingsCacheGuard.refresh()
    }

    override suspend fun updateNotificationSetting(data: NotificationSettings) =
        notificationSettingsDao.insertNotificationSettings(data.toLocal())

    override fun updateNotificationDialogShowStatus(show: Boolean) {
        hasBeenShow = show
    }

    override fun getNotificationDialogShowStatus(): Boolean {
        return hasBeenShow
    }

    override suspend fun updateAndGetAddToFavCount(): Int {

        // A missing key reads as 0, so the first call saves 1 and returns 1. If 4 is stored, it
        // saves 5 and rereads 5.
        val favCount =
            dataStoreHelper.getDataSync(DATASTORE_KEY_FAV_COUNT, 0)

        dataStoreHelper.saveData(DATASTORE_KEY_FAV_COUNT, favCount + 1)

        return dataStoreHelper.getDataSync(DATASTORE_KEY_FAV_COUNT, 0)
    }

    override suspend fun resetFavCount() {
        dataStoreHelper.saveData(
            DATASTORE_KEY_FAV_COUNT,
            0
        )
    }

    override suspend fun cleanup() {
            resetFavCount()
            notificationSettingsCacheGuard.invalidate()
    }


    companion object {
        const val NOTIFICATION_SETTINGS_CACHE_KEY =
            "NotificationSettingsLocalDsImpl_NOTIFICATION_SETTINGS_CACHE_KEY"

        const val DATASTORE_KEY_FAV_COUNT = "DATASTORE_KEY_FAV_COUNT"

        /**
         * Lives in the companion, so every instance shares it. It is held only in memory and
         * starts false in each new process.
         */
        var hasBeenShow = false
    }
}
