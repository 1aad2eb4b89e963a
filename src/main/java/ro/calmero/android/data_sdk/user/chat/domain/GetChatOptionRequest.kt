/*
 * Chat option request whose ttl defaults to TTL.Infinite and is passed to ChatRequest.
 */
package ro.calmero.android.data_sdk.user.chat.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetChatOptionRequest(
    override val ttl: TTL = TTL.Infinite
) : ChatRequest(ttl = ttl)
