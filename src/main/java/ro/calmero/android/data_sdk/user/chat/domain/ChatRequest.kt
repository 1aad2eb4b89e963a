/*
 * Sealed base type for chat data requests.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

/**
 * Defaults to TTL.Infinite, which is passed up to DataRequest.
 */
sealed class ChatRequest(
    ttl: TTL = TTL.Infinite
) : DataRequest(ttl)
