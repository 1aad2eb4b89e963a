/*
 * Holds in memory the ids of notifications recorded as shown, as one shared singleton implementing
 * the notifications data source. Ids go in through addAppNotificationToHistory and come out as a
 * list snapshot or a membership check. The fetch methods throw UnsupportedOperationException, so
 * fetching has to go through another data source.
 */
package ro.calmero.android.cleancode.inappnotification.data.source.local

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsDataSource

/**
 * Keeps the ids of shown notifications in memory only.
 */
class InAppNotificationsLocalDataSource private constructor() : InAppNotificationsDataSource {

    /**
     * A set, so adding the same id twice keeps one entry; the contents are lost when the process
     * ends.
     */
    private val notificationIds: MutableSet<Int> = mutableSetOf()

    override fun getRemoteAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>> {
        throw UnsupportedOperationException("Not implemented!")
    }

    override fun getAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>> {
        throw UnsupportedOperationException("Not implemented!")
    }

    override fun getSavedAppNotificationIds(): Single<List<Int>> {
        // The list copy is made when this method runs, not on subscription, so ids added
        // afterwards are missing from it.
        return Single.just(notificationIds.toList())
    }

    override fun addAppNotificationToHistory(notificationId: Int): Completable {
        // Deferred so the id is stored only when the Completable is subscribed; each further
        // subscription adds it again, which the set ignores.
        return Completable.defer {
            notificationIds.add(notificationId)
            Completable.complete()
        }
    }

    override fun isNotificationDismissed(id: Int): Boolean {
        return notificationIds.contains(id)
    }

    companion object {

        @Volatile
        private var instance: InAppNotificationsDataSource? = null

        @JvmStatic
        fun getInstance(): InAppNotificationsDataSource {
            // The second null check inside the lock stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: InAppNotificationsLocalDataSource().also {
                    instance = it
                }
            }
        }
    }
}
