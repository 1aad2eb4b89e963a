/*
 * Saves a push registration token on the device as the local PushDataSource, writing it both to a
 * RegistrationTokenStore and through Dao.saveRegistrationId. Reporting a received push is not
 * supported here and throws. One instance is created lazily through getInstance and shared from
 * then on.
 */
package ro.calmero.android.cleancode.push.data.source.local

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.push.data.source.PushDataSource
import ro.calmero.android.cleancode.push.data.source.remote.TrackPushReceivedRequestBody
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.dao.Dao

class PushLocalDataSource private constructor(
    private val dao: Dao,
    private val registrationTokenStore: RegistrationTokenStore
) : PushDataSource {

    override fun updateToken(token: String): Completable {
        // Because of defer, both writes run only when the Completable is subscribed, and they run
        // again on each subscription. An exception from either write comes out as onError.
        return Completable.defer {
            registrationTokenStore.store(token)
            dao.saveRegistrationId(token)
            Completable.complete()
        }
    }

    override suspend fun trackPushReceiveEvent(
        trackPushReceivedRequestBody: TrackPushReceivedRequestBody,
        parseAppId: String,
        parseClientKey: String
    ): ApiResult<ApiResponse<Any>> {
        // Tracking has to go through the remote source, because this method throws instead of
        // returning an ApiResult.
        throw IllegalStateException("Not available on local")
    }

    companion object {

        @Volatile
        private var INSTANCE: PushLocalDataSource? = null

        @JvmStatic
        fun getInstance(dao: Dao, registrationTokenStore: RegistrationTokenStore): PushLocalDataSource {
            return INSTANCE ?: synchronized(this) {
                // Double-checked locking: the first caller's dao and store are kept, and any
                // arguments passed in later calls are ignored.
                INSTANCE ?: PushLocalDataSource(dao, registrationTokenStore).also { INSTANCE = it }
            }
        }
    }
}
