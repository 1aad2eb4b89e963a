/*
 * Declares the Retrofit endpoint that fetches the Genius subscribe-channel payload, wrapped in
 * ApiResponse, as a suspending GET call.
 */
package ro.calmero.android.cleancode.genius.data.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.genius.data.response.GetGeniusSubscribeChannelResponse

interface GeniusApiService {

    @GET("v2.0/genius/subscribe-channel-url")
    suspend fun getGeniusSubscribeChannel(): ApiResponse<GetGeniusSubscribeChannelResponse>
}
