/*
 * Declares the push operations shared by the remote and local sources and by the repository that
 * combines them: storing a token and reporting that a push was received.
 */
package ro.calmero.android.cleancode.push.data.source

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.push.data.source.remote.TrackPushReceivedRequestBody
import ro.calmero.android.core.network.ApiResult

interface PushDataSource {
    fun updateToken(token: String): Completable
    /**
     * Suspends, and takes the app id and client key on each call along with the event body.
     */
    suspend fun trackPushReceiveEvent(trackPushReceivedRequestBody: TrackPushReceivedRequestBody,
                                      parseAppId: String,
                                      parseClientKey: String): ApiResult<ApiResponse<Any>>
}
