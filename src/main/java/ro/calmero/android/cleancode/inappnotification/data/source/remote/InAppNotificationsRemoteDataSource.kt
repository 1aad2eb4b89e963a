/*
 * Fetches in-app notifications from the network through ApiService and wraps the result as a
 * DataSourceResponse, as one shared singleton. Only getRemoteAppNotifications does work. Every
 * other member throws UnsupportedOperationException, so saved ids and dismissal state have to come
 * from another data source.
 */
package ro.calmero.android.cleancode.inappnotification.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.inappnotification.data.source.InAppNotificationsDataSource
import ro.calmero.android.cleancode.network.ApiService

class InAppNotificationsRemoteDataSource private constructor(private val apiService: ApiService) :
    InAppNotificationsDataSource {

    override fun getRemoteAppNotifications(options: Map<String, Any>): Single<DataSourceResponse<InAppNotificationsResponse>> {
        // The options map is passed unchanged to ApiService.
        return apiService
            .getAppNotifications(options)
            .mapToDataSourceResponse()
    }

    /**
     * Declared as Nothing, which is a subtype of the interface's Single, because the body only
     * throws; callers typed against the interface still see Single.
     */
    override fun getAppNotifications(options: Map<String, Any>): Nothing {
        throw UnsupportedOperationException("Not implemented!")
    }

    override fun getSavedAppNotificationIds(): Single<List<Int>> {
        throw UnsupportedOperationException("Not implemented!")
    }

    override fun addAppNotificationToHistory(notificationId: Int): Completable {
        throw UnsupportedOperationException("Not implemented!")
    }

    override fun isNotificationDismissed(id: Int): Boolean {
        throw UnsupportedOperationException("Not implemented!")
    }

    companion object {

        @Volatile
        private var instance: InAppNotificationsDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): InAppNotificationsDataSource {
            // The apiService argument is used only by the call that creates the instance; later
            // calls return the existing instance whatever is passed.
            return instance ?: synchronized(this) {
                instance ?: InAppNotificationsRemoteDataSource(apiService).also {
                    instance = it
                }
            }
        }
    }
}
