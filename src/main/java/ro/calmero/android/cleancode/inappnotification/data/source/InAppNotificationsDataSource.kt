/*
 * Contract shared by the local source, the remote source and the repository that combines them.
 * Fetches run as RxJava Singles, with notification lists wrapped in DataSourceResponse. Writing to
 * history returns a Completable. The dismissed check answers synchronously.
 */
package ro.calmero.android.cleancode.inappnotification.data.source

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse

interface InAppNotificationsDataSource {
    fun getRemoteAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>>
    fun getAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>>
    fun getSavedAppNotificationIds(): Single<List<Int>>
    fun addAppNotificationToHistory(notificationId: Int): Completable
    fun isNotificationDismissed(id: Int): Boolean
}
