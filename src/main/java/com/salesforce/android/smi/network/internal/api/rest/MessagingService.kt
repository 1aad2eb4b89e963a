/*
 * Talks to the Messaging API for one deployment and one device. Every REST call goes through
 * authorized: it takes the token from the authorization store, fetches an unauthenticated token
 * when none is stored, and on a 401 renews the token once and repeats the call. REST calls use an
 * OkHttp client with logging and retry interceptors. The event stream uses a second client with no
 * read timeout; its lines are read one by one, turned into ServerSentEvents, and their ids are
 * saved as the last event id for the next stream. Entries from the stream and from history pass
 * through the same converter of the service's JSON payload.
 */
package com.salesforce.android.smi.network.internal.api.rest

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.model.InstallBuild
import com.salesforce.android.smi.network.internal.api.AbstractHttpService
import com.salesforce.android.smi.network.internal.api.rest.interceptors.RetryInterceptor
import com.salesforce.android.smi.network.internal.api.sse.ServerSentEvent
import com.salesforce.android.smi.network.internal.dto.request.FileEntryRequest
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntryEventResponse
import com.salesforce.android.smi.network.internal.dto.response.ConversationEntrySerializedPayloadResponse
import com.salesforce.android.smi.network.internal.util.FileUtils
import com.salesforce.android.smi.remote.internal.adapters.UUIDAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The messaging service of one deployment: the access token (kept in the [authorizationStore] and
 * renewed when refused), the REST calls of [MessagingApi] and the stream of server-sent events.
 */
internal class MessagingService(
    private val configuration: Configuration,
    private val authorizationStore: AuthorizationStore,
    private val deviceId: String,
) : AbstractHttpService(), RestService {

    private val baseUrl = configuration.serviceAPI.toString().let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Interceptors run in the order they are added, so logging is outermost and wraps whatever the
     * retry interceptor does inside it.
     */
    private val httpClient = getOkHttpClientBuilder()
        .addInterceptor(getLoggingInterceptor())
        .addInterceptor(RetryInterceptor.create())
        .build()

    /** The stream stays open: no read timeout. */
    private val streamClient = getOkHttpClientBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build()

    /**
     * This one Moshi, with UUIDAdapter added, serves both the Retrofit converter and eventAdapter.
     */
    private val moshi: Moshi = Moshi.Builder().add(UUIDAdapter()).build()

    private val api: MessagingApi = getRetrofitBuilder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(httpClient)
        .build()
        .create(MessagingApi::class.java)

    private val eventAdapter = moshi.adapter(ConversationEntryEventResponse::class.java)

    /** One caller at a time asks for a new token: calls that start together share one user. */
    private val tokenLock = Mutex()

    /** "Bearer <token>" of the stored token, or of a new one the service issues. */
    private suspend fun authorization(): String = tokenLock.withLock {
        // A stored token is used as it is, without checking its age. An expired token is replaced
        // only when a call is refused with 401 in authorized.
        val stored = authorizationStore.read(false)
        // The lock covers the read, the fetch and the save together, so a second caller waits and
        // then finds the saved token instead of fetching another one.
        val auth = stored ?: api.getUnauthenticatedToken(
            UnauthenticatedTokenRequest(
                orgId = configuration.organizationId,
                developerName = configuration.developerName,
                deviceId = deviceId,
                capabilitiesVersion = InstallBuild.capabilitiesVersion,
            )
        ).let { Auth.parseJwt(it.accessToken, it.refreshToken, it.lastEventId) }.also { authorizationStore.save(it) }
        "Bearer ${auth.rawJwt}"
    }

    /** Runs [call] with the access token; a refused token (401) is renewed once. */
    private suspend fun <T> authorized(call: suspend (String) -> T): T = try {
        // Each call ends with orThrow inside the lambda, so a 401 from a Response<Unit> call also
        // arrives here as an HttpException and leads to renewal.
        call(authorization())
    } catch (e: HttpException) {
        // Other HTTP codes, and any exception that is not an HttpException, go to the caller
        // unchanged.
        if (e.code() != UNAUTHORIZED) throw e
        // The stored auth's refresh token is carried into the renewed auth, or null if nothing is
        // stored, because the renewal response's refresh token is not used.
        val current = authorizationStore.read(false)
        // Here authorization() still returns the refused token, which renewToken takes in
        // exchange. If the store is empty by this point, it fetches an unauthenticated token
        // instead.
        val renewed = api.renewToken(authorization())
        authorizationStore.save(Auth.parseJwt(renewed.accessToken, current?.refreshToken, renewed.lastEventId))
        // This repeat call is not wrapped, so a second 401 or a failed renewal is thrown to the
        // caller; a call is renewed at most once.
        call(authorization())
    }

    /**
     * Turns a response outside the 2xx range into an HttpException, so authorized can see its
     * code.
     */
    private fun Response<Unit>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }

    /** Opens the conversation with the values of its pre-chat fields as routing attributes. */
    suspend fun createConversation(conversationId: UUID, routingAttributes: Map<String, String>) = authorized {
        api.createConversation(
            it,
            mapOf(
                "conversationId" to conversationId.toString(),
                "esDeveloperName" to configuration.developerName,
                "routingAttributes" to routingAttributes,
            ),
        ).orThrow()
    }

    /** Sends a text message; the service sends it back on the stream once it has it. */
    suspend fun sendMessage(conversationId: UUID, id: String, text: String) = authorized {
        // The text goes out as a static content message of format "Text", and the caller's id
        // becomes the message id.
        api.sendMessage(
            it,
            conversationId.toString(),
            mapOf(
                "message" to mapOf(
                    "id" to id,
                    "messageType" to Message.ConversationEntryMessageType.StaticContentMessage.name,
                    "staticContent" to mapOf("formatType" to "Text", "text" to text),
                ),
                "esDeveloperName" to configuration.developerName,
            ),
        ).orThrow()
    }

    /**
     * Sends [file] as the message [id] with an optional [text]: the entry's JSON, which names the
     * file [fileId], and the file's content; the service sends it back on the stream with the
     * address of the file.
     */
    suspend fun sendFile(conversationId: UUID, id: String, fileId: String, file: File, mimeType: String, text: String?) = authorized {
        // If FileUtils returns null, this fails with IllegalStateException before the upload
        // starts. That is not an HttpException, so authorized passes it on without renewing the
        // token.
        val content = checkNotNull(FileUtils.readFileToByteArray(file))
        // The file part is named "fileData" and carries the file's name. A mime type that OkHttp
        // cannot parse gives a part with no content type.
        api.sendFile(
            it,
            conversationId.toString(),
            FileEntryRequest(id = id, fileId = fileId, message = text),
            MultipartBody.Part.createFormData(FILE_DATA, file.name, content.toRequestBody(mimeType.toMediaTypeOrNull())),
        ).orThrow()
    }

    suspend fun sendTypingStarted(conversationId: UUID) = authorized {
        // Each indicator gets a fresh random id and the current time in milliseconds.
        api.sendEntry(
            it,
            conversationId.toString(),
            mapOf(
                "entryType" to ConversationEntryType.TypingStartedIndicator.name,
                "id" to UUID.randomUUID().toString(),
                "timestamp" to System.currentTimeMillis(),
            ),
        ).orThrow()
    }

    /** Acknowledges the entry [entryId] as delivered or read. */
    suspend fun acknowledge(conversationId: UUID, entryId: String, read: Boolean) = authorized {
        // One entry is acknowledged per request, as a one-item "acks" list of type "Read" or
        // "Delivery".
        api.acknowledgeEntries(
            it,
            conversationId.toString(),
            mapOf(
                "acks" to listOf(
                    mapOf("type" to if (read) "Read" else "Delivery", "conversationEntryId" to entryId)
                ),
            ),
        ).orThrow()
    }

    /** Registers the device's push token for the notifications of the user's conversations. */
    suspend fun registerDevice(deviceToken: String) = authorized {
        api.registerDevice(it, RegisterDeviceRequest.RegisterPushNotificationsRequest(deviceToken)).orThrow()
    }

    suspend fun closeConversation(conversationId: UUID) = authorized {
        api.closeConversation(it, conversationId.toString(), configuration.developerName).orThrow()
    }

    suspend fun retrieveTranscript(conversationId: UUID): InputStream = authorized {
        // The stream reads from the open response body; the caller owns it and must close it to
        // release the connection.
        api.getTranscript(it, conversationId.toString(), configuration.developerName).byteStream()
    }

    /**
     * Always returns Result.Empty, whatever the arguments.
     */
    override suspend fun getConversations(conversationId: UUID?, limit: Int, timestamp: Long?): Result<List<Conversation>> =
        Result.Empty

    override suspend fun getConversationEntries(
        conversationId: UUID,
        limit: Int,
        timestamp: Long?,
        queryDirection: QueryDirection,
    ): Result<List<ConversationEntry>> = try {
        val entries = authorized {
            // Retrofit leaves out a null startTimestamp query parameter.
            api.getConversationEntries(
                it,
                conversationId.toString(),
                limit,
                timestamp,
                if (queryDirection == QueryDirection.Ascending) "FromStart" else "FromEnd",
            )
        }.conversationEntries.mapNotNull { it.toConversationEntry(conversationId) }
        // Entries of types the converter does not handle are dropped by mapNotNull. A page holding
        // only such entries therefore gives Result.Empty, not a Success with an empty list.
        if (entries.isEmpty()) Result.Empty else Result.Success(entries)
    } catch (e: Exception) {
        // Every exception, including a failed renewal or malformed payload JSON, becomes
        // Result.Error instead of being thrown.
        Result.Error(e)
    }

    /**
     * The server-sent events of the user's conversations, for as long as the stream stays open: each
     * "data" of an event becomes a [ServerSentEvent.ConversationEntryEvent].
     */
    fun events(): Flow<ServerSentEvent> = flow {
        // Connecting is emitted before any token is read or request made, so collectors see it
        // even when the connection then fails.
        emit(ServerSentEvent.Connection.Connecting)
        // A saved last event id is sent as "Last-Event-Id", so the stream can resume after that
        // event.
        val lastEventId = authorizationStore.read(false)?.lastEventId
        val request = Request.Builder()
            .url(baseUrl + MessagingApi.SSE)
            .header("X-Org-Id", configuration.organizationId)
            .header("Accept", "text/event-stream")
            .apply { lastEventId?.let { header("Last-Event-Id", it) } }
            .build()
        // The stream call is not a Retrofit call, so a 401 is turned into an HttpException by
        // hand, after closing the refused response. That lets authorized renew the token and open
        // the stream once more.
        authorized { auth ->
            streamClient.newCall(request.newBuilder().header("Authorization", auth).build()).execute().also {
                if (it.code == UNAUTHORIZED) {
                    it.close()
                    throw HttpException(Response.error<Unit>(UNAUTHORIZED, "".toResponseBody()))
                }
            }
        }.use { response ->
            if (!response.isSuccessful) {
                // Any other refusal ends the stream quietly: Error is emitted, then Closed after
                // use, and no exception is thrown.
                emit(ServerSentEvent.Error("Stream refused: ${response.code}"))
                return@use
            }
            emit(ServerSentEvent.Connection.Open)
            // readUtf8Line blocks, so cancellation is noticed only between lines, or when the
            // stream ends and the read returns null.
            val source = response.body!!.source()
            var id: String? = null
            var type: String? = null
            val data = StringBuilder()
            while (currentCoroutineContext().isActive) {
                val line = source.readUtf8Line() ?: break
                when {
                    // Each field keeps the text after its first colon, trimmed, so "data:
                    // {\"a\":1}" appends {"a":1}. Several data lines are joined with nothing
                    // between them. Lines that match no case, such as ":" comments, are ignored.
                    line.startsWith("id:") -> id = line.substringAfter(':').trim()
                    line.startsWith("event:") -> type = line.substringAfter(':').trim()
                    line.startsWith("data:") -> data.append(line.substringAfter(':').trim())
                    // A blank line ends an event only when the event has a type or data, so a
                    // blank line after only an id does nothing and that id carries over. Example:
                    // the lines "id: 42", "event: ping" and "" emit Ping and save "42" as the last
                    // event id.
                    line.isEmpty() && (type != null || data.isNotEmpty()) -> {
                        emit(toEvent(id.orEmpty(), type ?: "message", data.toString()))
                        // An event without an id leaves the saved last event id unchanged.
                        id?.let { authorizationStore.updateLastEventId(false, it) }
                        id = null
                        type = null
                        data.setLength(0)
                    }
                }
            }
        }
        // Emitted when the stream ends and after a refusal. An exception thrown above, such as a
        // failed renewal, skips it.
        emit(ServerSentEvent.Connection.Closed)
    }.flowOn(Dispatchers.IO)

    private fun toEvent(id: String, type: String, data: String): ServerSentEvent {
        // A ping is recognised by its event type alone. Data that Moshi cannot parse, or an entry
        // the converter does not handle, becomes an UnknownEvent carrying the type.
        if (type == PING) return ServerSentEvent.Connection.Ping
        val event = runCatching { eventAdapter.fromJson(data) }.getOrNull()
            ?: return ServerSentEvent.UnknownEvent(type)
        val entry = event.conversationEntry.toConversationEntry(event.conversationId)
            ?: return ServerSentEvent.UnknownEvent(type)
        return ServerSentEvent.ConversationEntryEvent(id, entry)
    }

    /**
     * The entry with its payload read from the JSON the service sends: text and file messages,
     * delivery and read acknowledgements, typing indicators and the close of the conversation; null
     * for others.
     */
    private fun ConversationEntrySerializedPayloadResponse.toConversationEntry(conversationId: UUID): ConversationEntry? {
        // The payload is a JSON string held inside the response. Its "id" falls back to the
        // entry's identifier when absent.
        val json = JSONObject(payload)
        val id = json.optString("id", identifier)
        val entryPayload: EntryPayload = when (entryType) {
            ConversationEntryType.Message -> {
                val message = json.getJSONObject("abstractMessage")
                // A message without static content is not handled and gives null, so the entry is
                // dropped.
                val content = message.optJSONObject("staticContent") ?: return null
                EntryPayload.MessagePayload(
                    id = id,
                    abstractMessage = Message.StaticContentMessage(
                        id = message.getString("id"),
                        content = if (content.optString("formatType") == StaticContentFormat.StaticContentFormatType.Attachments.name) {
                            // Each attachment must have an id, name, mimeType and url, or
                            // getString throws a JSONException. An empty or absent text becomes
                            // null.
                            val files = content.getJSONArray("attachments")
                            StaticContentFormat.AttachmentsFormat(
                                text = content.optString("text").takeIf { it.isNotEmpty() },
                                attachments = (0 until files.length()).map { i ->
                                    files.getJSONObject(i).let {
                                        FileAsset.GenericAsset(
                                            id = it.getString("id"),
                                            name = it.getString("name"),
                                            mimeType = it.getString("mimeType"),
                                            url = it.getString("url"),
                                        )
                                    }
                                },
                            )
                        } else if (content.optString("formatType", "Text") == "Text") {
                            // A missing formatType counts as "Text". Any other format type gives
                            // null.
                            StaticContentFormat.TextFormat(content.getString("text"))
                        } else {
                            return null
                        },
                    ),
                )
            }
            // The acknowledgement time falls back to the entry's own timestamp when the payload
            // has none.
            ConversationEntryType.DeliveryAcknowledgement -> EntryPayload.AcknowledgeDeliveryPayload(
                id,
                json.getString("acknowledgedConversationEntryIdentifier"),
                json.optLong("acknowledgementTimestamp", timestamp),
            )
            ConversationEntryType.ReadAcknowledgement -> EntryPayload.AcknowledgeReadPayload(
                id,
                json.getString("acknowledgedConversationEntryIdentifier"),
                json.optLong("acknowledgementTimestamp", timestamp),
            )
            ConversationEntryType.TypingStartedIndicator -> EntryPayload.TypingStartedIndicatorPayload(id)
            ConversationEntryType.TypingStoppedIndicator -> EntryPayload.TypingStoppedIndicatorPayload(id)
            // The close payload takes the conversation id passed in by the caller or the event,
            // not one read from the payload.
            ConversationEntryType.CloseConversation -> EntryPayload.CloseConversationPayload(id, conversationId)
            else -> return null
        }
        // Every converted entry is marked Sent, and its transcripted timestamp equals its
        // timestamp.
        return CoreConversationEntry(
            senderDisplayName = senderDisplayName,
            conversationId = conversationId,
            sender = sender,
            payload = entryPayload,
            identifier = identifier,
            transcriptedTimestamp = timestamp,
            timestamp = timestamp,
            status = ConversationEntryStatus.Sent,
        )
    }

    /**
     * PING is compared with the event type, UNAUTHORIZED is the HTTP code that triggers renewal,
     * and FILE_DATA names the multipart part that holds the file.
     */
    private companion object {
        const val UNAUTHORIZED = 401
        const val PING = "ping"
        const val FILE_DATA = "fileData"
    }
}
