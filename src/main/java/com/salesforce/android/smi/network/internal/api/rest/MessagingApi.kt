package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.network.internal.dto.request.FileEntryRequest
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntriesQueryResponse
import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The calls of the Messaging for In-App and Web REST API that the clients make; every call but the
 * token's carries the access token as "Authorization: Bearer ...".
 */
internal interface MessagingApi {

    companion object {
        const val API = "iamessage/api/v2"
        const val SSE = "eventrouter/v1/sse"
    }

    @POST("$API/authorization/unauthenticated/access-token")
    suspend fun getUnauthenticatedToken(@Body request: UnauthenticatedTokenRequest): UnauthenticatedTokenResponse

    /** A new access token for the same user, in exchange for the current one. */
    @GET("$API/authorization/continuation-access-token")
    suspend fun renewToken(@Header("Authorization") authorization: String): AuthenticatedTokenResponse

    /** Opens the conversation, with the routing attributes of its hidden pre-chat fields. */
    @POST("$API/conversation")
    suspend fun createConversation(
        @Header("Authorization") authorization: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Unit>

    @POST("$API/conversation/{conversationId}/message")
    suspend fun sendMessage(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Unit>

    /** Sends a file as a message: the entry's JSON and the file's content, as a multipart form. */
    @Multipart
    @POST("$API/conversation/{conversationId}/file")
    suspend fun sendFile(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Part("messageEntry") messageEntry: FileEntryRequest,
        @Part fileData: MultipartBody.Part,
    ): Response<Unit>

    /** Typing indicators and acknowledgements of delivered and read entries. */
    @POST("$API/conversation/{conversationId}/entry")
    suspend fun sendEntry(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Unit>

    @POST("$API/conversation/{conversationId}/acknowledge-entries")
    suspend fun acknowledgeEntries(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Body request: Map<String, @JvmSuppressWildcards Any?>,
    ): Response<Unit>

    /** Entries older ("FromEnd") or newer ("FromStart") than the timestamp, or the newest. */
    @GET("$API/conversation/{conversationId}/entries")
    suspend fun getConversationEntries(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Query("limit") limit: Int,
        @Query("startTimestamp") startTimestamp: Long?,
        @Query("direction") direction: String,
    ): ConversationEntriesQueryResponse

    /** Registers the device's push token with the user of the access token. */
    @POST("$API/device/registration")
    suspend fun registerDevice(
        @Header("Authorization") authorization: String,
        @Body request: RegisterDeviceRequest.RegisterPushNotificationsRequest,
    ): Response<Unit>

    /** Ends the conversation. */
    @DELETE("$API/conversation/{conversationId}")
    suspend fun closeConversation(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Query("esDeveloperName") developerName: String,
    ): Response<Unit>

    /** The transcript of the conversation, as a PDF. */
    @GET("$API/conversation/{conversationId}/transcript")
    suspend fun getTranscript(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
        @Query("esDeveloperName") developerName: String,
    ): ResponseBody
}
