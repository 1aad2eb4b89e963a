/*
 * Declares the remote data source contract: it takes a ChatRequest and returns the wrapped chat
 * options response inside a Kotlin Result.
 */
package ro.calmero.android.data_sdk.user.chat.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest
import ro.calmero.android.data_sdk.user.chat.remote.data.ChatRemoteEntity

interface ChatRemoteDS {
    suspend fun getChatOption(request: ChatRequest): Result<ApiResponse<ChatRemoteEntity>>
}
