/*
 * Turns the subscribe-channel lookup into a status stream. Behind a remote-config flag, it fetches
 * the channel and hands its event stream URL to the data source.
 */
package ro.calmero.android.cleancode.genius.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.genius.data.GeniusDataSource
import ro.calmero.android.cleancode.genius.data.response.GeniusSubcriptionStatusResponse
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class GetGeniusSubscriptionStatusUseCase(
    private val geniusRepo: GeniusDataSource,
    private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
) {

    suspend fun execute(): Flow<GeniusSubcriptionStatusResponse> {
        // With the genius_realtime_updates flag off, no request is made and the caller gets an
        // empty flow.
        if (!remoteConfigAdapter.getBoolean("genius_realtime_updates")) {
            return emptyFlow()
        }

        val currentChannel = geniusRepo.getGeniusSubscribeChannel()

        // The is-check smart-casts currentChannel so data can be read below; a failed or
        // unsucceeded result yields an empty flow.
        if (currentChannel !is ApiResult.Success || !currentChannel.succeeded) {
            return emptyFlow()
        }

        // A null body or URL becomes an empty string, which is still passed on.
        val sseChannelUrl = currentChannel.data.data?.eventStreamUrl.orEmpty()

        return geniusRepo.getGeniusSubscriptionStatus(sseChannelUrl)
    }
}
