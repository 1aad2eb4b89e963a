/*
 * Remote PushDataSource. It saves the push token through the app's ApiService as an RxJava
 * Completable and reports received pushes through a separate coroutine-based PushApiService built
 * for the push URL. A token update fails with InvalidResponseDataException unless the body
 * confirms success. Tracking adds the Parse app id and client key as headers and wraps the call in
 * makeApiCall. One instance is built lazily and shared.
 */
package ro.calmero.android.cleancode.push.data.source.remote

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.NetworkInjection
import ro.calmero.android.cleancode.push.data.source.PushDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.responses.SavePushTokenResponse

class PushRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val pushApiService: PushApiService
) : PushDataSource {

    override fun updateToken(token: String): Completable {
        return apiService.updateUserPushToken(token).flatMapCompletable {
            // A missing body and a body whose success check fails both lead to an error, so the
            // Completable completes only when the server confirms the save.
            val response = it.body() as SavePushTokenResponse?
            if (response != null && response.isRequestSuccessful()) {
                Completable.complete()
            } else {
                Completable.error(InvalidResponseDataException("save push token api call failed"))
            }
        }
    }

    override suspend fun trackPushReceiveEvent(
        trackPushReceivedRequestBody: TrackPushReceivedRequestBody,
        parseAppId: String,
        parseClientKey: String
    ): ApiResult<ApiResponse<Any>> {
        // The headers are rebuilt on each call from the given arguments, so different keys can be
        // sent per request.
        val headers = getPushHeaders(parseAppId, parseClientKey)
        return makeApiCall { pushApiService.trackPushReceivedEvent(headers, trackPushReceivedRequestBody) }
    }

    private fun getPushHeaders(
        parseAppId: String,
        parseClientKey: String
    ) = mapOf(
        "x-parse-application-id" to parseAppId,
        "x-parse-client-key" to parseClientKey
    )

    companion object {

        @Volatile
        private var INSTANCE: PushRemoteDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): PushRemoteDataSource {
            return INSTANCE ?: synchronized(this) {
                // PushApiService is created only once, at the first call, and an ApiService passed
                // in a later call is ignored.
                INSTANCE ?: PushRemoteDataSource(apiService, getPushApiService()).also { INSTANCE = it }
            }
        }

        // Built through the shared ApiServiceBuilder, using the push base URL from
        // NetworkInjection instead of the main API URL.
        private fun getPushApiService(): PushApiService = ApiServiceBuilder.getInstance().create(PushApiService::class.java, NetworkInjection.providePushUrl())
    }
}
