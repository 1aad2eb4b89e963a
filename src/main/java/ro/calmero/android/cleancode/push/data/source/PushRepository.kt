/*
 * Implements the push contract over two sources held by one process-wide instance. Token updates
 * go to both sources: the remote first, then the local only after the remote completes.
 * Push-received tracking goes to the remote source alone. Instances come only from getInstance,
 * and destroyInstance lets a later call build a new one.
 */
package ro.calmero.android.cleancode.push.data.source

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.push.data.source.remote.TrackPushReceivedRequestBody
import ro.calmero.android.core.network.ApiResult

class PushRepository private constructor(
    private val remoteDataSource: PushDataSource,
    private val localDataSource: PushDataSource
) : PushDataSource {

    override fun updateToken(token: String): Completable {
        // andThen subscribes to the local update only after the remote one completes; a remote
        // error ends the chain and leaves the local token unchanged.
        return remoteDataSource.updateToken(token)
            .andThen(localDataSource.updateToken(token))
    }

    override suspend fun trackPushReceiveEvent(trackPushReceivedRequestBody: TrackPushReceivedRequestBody,
                                               parseAppId: String,
                                               parseClientKey: String): ApiResult<ApiResponse<Any>> {
        return remoteDataSource.trackPushReceiveEvent(trackPushReceivedRequestBody, parseAppId, parseClientKey)
    }

    companion object {

        @Volatile
        private var INSTANCE: PushRepository? = null

        @JvmStatic
        fun getInstance(remoteDataSource: PushDataSource, localDataSource: PushDataSource): PushRepository {
            // The volatile field is read without a lock, then read again inside it, so two threads
            // cannot both create an instance. Once set, later calls return it and ignore the
            // sources they pass.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PushRepository(remoteDataSource, localDataSource)
                    .also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // Only clears the reference; the next getInstance call creates a new repository with
            // the sources it receives.
            INSTANCE = null
        }

    }

}
