/*
 * Declares the Retrofit endpoint that fetches chat options with a GET request, returning the
 * parsed ApiResponse wrapper.
 */
package ro.calmero.android.data_sdk.user.chat.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.chat.remote.data.ChatRemoteEntity

interface ChatApiService {
    @GET("/chat-pre")
    suspend fun getChatOptions(): ApiResponse<ChatRemoteEntity>
}
