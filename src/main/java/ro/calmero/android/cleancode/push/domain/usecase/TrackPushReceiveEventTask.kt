/*
 * A thin use case that forwards a push-received tracking body, plus the Parse app id and client
 * key, to PushRepository and returns its ApiResult unchanged.
 */
package ro.calmero.android.cleancode.push.domain.usecase

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.push.data.source.PushRepository
import ro.calmero.android.cleancode.push.data.source.remote.TrackPushReceivedRequestBody
import ro.calmero.android.core.network.ApiResult

/**
 * Tracks a push receive event in Parse.
 */
class TrackPushReceiveEventTask(private val pushRepository: PushRepository) {

    /**
     * Nothing is caught or mapped here, so the repository's result, or any exception it throws,
     * reaches the caller as is.
     */
    suspend fun execute(
        trackPushReceivedRequestBody: TrackPushReceivedRequestBody,
        parseAppId: String,
        parseClientKey: String,
    ): ApiResult<ApiResponse<Any>> =
        pushRepository.trackPushReceiveEvent(
            trackPushReceivedRequestBody,
            parseAppId,
            parseClientKey
        )
}
