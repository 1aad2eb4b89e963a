/*
 * Retrofit definition of the pre-chat options request.
 */
package ro.calmero.android.cleancode.account.chat_options.data.source.remote

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOptionsData

interface PreChatOptionsApiService {

    /**
     * Because of the leading slash, Retrofit resolves this path from the base URL's host root and
     * drops any path segment in the base URL.
     */
    @GET("/chat-pre")
    suspend fun getPreChatOptions(): ApiResponse<PreChatOptionsData>
}
