/*
 * Implements the remote data source by routing the Retrofit call through GenericResultApiHelper,
 * which yields the Result that callers receive. The class is a singleton and gets its service by
 * injection.
 */
package ro.calmero.android.data_sdk.user.chat.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest
import ro.calmero.android.data_sdk.user.chat.domain.GetChatOptionRequest
import ro.calmero.android.data_sdk.user.chat.remote.data.ChatRemoteEntity

@Singleton
class ChatRemoteDsImpl @Inject constructor(private val chatApiService: ChatApiService) :
    ChatRemoteDS {
    override suspend fun getChatOption(request: ChatRequest): Result<ApiResponse<ChatRemoteEntity>> {
        // The request must be a GetChatOptionRequest; any other ChatRequest type makes this cast
        // throw a ClassCastException.
        val chatRequest = request as GetChatOptionRequest
        // The endpoint takes no parameters, so nothing from the request reaches the call.
        return GenericResultApiHelper.makeApiCall {
            chatApiService.getChatOptions()
        }
    }

}
