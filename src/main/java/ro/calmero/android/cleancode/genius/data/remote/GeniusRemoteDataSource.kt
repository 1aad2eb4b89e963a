/*
 * Implements GeniusDataSource over the network. The one-shot channel request calls
 * GeniusApiService inside makeApiCall, while the status stream comes from ApiHelper.makeSSEApiCall
 * for a URL the caller supplies. A lazily built singleton binds the service to the Mapi base URL.
 */
package ro.calmero.android.cleancode.genius.data.remote

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.genius.data.GeniusDataSource
import ro.calmero.android.cleancode.genius.data.response.GeniusSubcriptionStatusResponse
import ro.calmero.android.cleancode.genius.data.response.GetGeniusSubscribeChannelResponse
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.core.network.ApiHelper
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class GeniusRemoteDataSource(
    private val apiService: GeniusApiService,
) : GeniusDataSource {

    override suspend fun getGeniusSubscribeChannel(): ApiResult<ApiResponse<GetGeniusSubscribeChannelResponse>> =
        makeApiCall {
            apiService.getGeniusSubscribeChannel()
        }

    /**
     * Takes the URL as given; GetGeniusSubscriptionStatusUseCase reads it from the channel
     * response.
     */
    override fun getGeniusSubscriptionStatus(url: String): Flow<GeniusSubcriptionStatusResponse> {
        return ApiHelper.makeSSEApiCall(
            url,
            responseType = GeniusSubcriptionStatusResponse::class.java,
        )
    }

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance published by another thread.
         */
        @Volatile
        private var instance: GeniusRemoteDataSource? = null

        fun getInstance(): GeniusRemoteDataSource =
            instance ?: synchronized(GeniusRemoteDataSource) {
                // The second check, under the lock, stops two racing threads from each building an
                // instance.
                instance ?: GeniusRemoteDataSource(
                    ApiServiceBuilder.getInstance().create(
                        GeniusApiService::class.java,
                        NetworkInjectionHelper.getMapiUrl(),
                    ),
                ).also { instance = it }
            }
    }
}
