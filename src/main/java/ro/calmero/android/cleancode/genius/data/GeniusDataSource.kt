/*
 * Defines the two remote reads: the subscription channel as a one-shot suspending call wrapped in
 * ApiResult, and the subscription status for a given url as a Flow.
 */
package ro.calmero.android.cleancode.genius.data

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.genius.data.response.GeniusSubcriptionStatusResponse
import ro.calmero.android.cleancode.genius.data.response.GetGeniusSubscribeChannelResponse
import ro.calmero.android.core.network.ApiResult

interface GeniusDataSource {
    suspend fun getGeniusSubscribeChannel(): ApiResult<ApiResponse<GetGeniusSubscribeChannelResponse>>

    fun getGeniusSubscriptionStatus(url: String): Flow<GeniusSubcriptionStatusResponse>
}
