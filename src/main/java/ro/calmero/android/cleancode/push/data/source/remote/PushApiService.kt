/*
 * Retrofit definition of the POST call that reports a received push, with headers taken from a
 * caller's map and TrackPushReceivedRequestBody as the body.
 */
package ro.calmero.android.cleancode.push.data.source.remote

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import ro.calmero.android.cleancode._common.network.response.ApiResponse

interface PushApiService {

    @POST("push-events/receive/android")
    suspend fun trackPushReceivedEvent(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body trackPushReceivedRequestBody: TrackPushReceivedRequestBody
    ): ApiResponse<Any>
}
