/*
 * Repository that fulfils the same notification contract by delegating to a local and a remote
 * source. Remote fetches and local history calls pass straight through. getAppNotifications first
 * reads the saved ids locally, then fetches remotely, and removes every notification whose id is
 * already saved. getInstance keeps one shared instance for the whole process.
 */
package ro.calmero.android.cleancode.inappnotification.data.source

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse

class InAppNotificationsRepository private constructor(
    private val localDataSource: InAppNotificationsDataSource,
    private val remoteDataSource: InAppNotificationsDataSource
) : InAppNotificationsDataSource {

    override fun getRemoteAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>> =
        remoteDataSource.getRemoteAppNotifications(options)

    // Fetches remote notifications and drops those already stored locally
    override fun getAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>> =
        getSavedAppNotificationIds().flatMap { localIds: List<Int> ->
            getRemoteAppNotifications(options).map { dsResponse: DataSourceResponse<InAppNotificationsResponse> ->
                val filteredNotifications = dsResponse.data?.data?.notifications
                    ?.filter { !localIds.contains(it.id) } ?: emptyList()
                // The copy keeps the remote response's other fields and replaces only its payload.
                // A payload missing at any level becomes an empty notification list rather than
                // null. Example: saved ids [1, 2] and remote ids [2, 3] yield [3].
                dsResponse.copy(data = createResponse(filteredNotifications))
            }
        }

    override fun getSavedAppNotificationIds(): Single<List<Int>> = localDataSource.getSavedAppNotificationIds()

    override fun addAppNotificationToHistory(notificationId: Int): Completable =
        localDataSource.addAppNotificationToHistory(notificationId)

    override fun isNotificationDismissed(id: Int): Boolean = localDataSource.isNotificationDismissed(id)

    private fun createResponse(notifications: List<InAppNotificationEntity>) =
        InAppNotificationsResponse(
            data = InAppNotificationsResponse.InAppNotificationData(
                notifications = notifications
            )
        )

    companion object {
        @Volatile
        private var INSTANCE: InAppNotificationsDataSource? = null

        @JvmStatic
        fun getInstance(
            localDataSource: InAppNotificationsDataSource,
            remoteDataSource: InAppNotificationsDataSource
        ): InAppNotificationsDataSource {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // The second check inside synchronized stops two threads from each building one.
            // Sources passed after the first successful call are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: InAppNotificationsRepository(localDataSource, remoteDataSource).also {
                    INSTANCE = it
                }
            }
        }
    }
}
