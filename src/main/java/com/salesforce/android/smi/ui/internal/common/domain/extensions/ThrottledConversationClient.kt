/*
 * Routes conversation actions through throttles before passing them to a wrapped
 * ConversationClient. Each public suspend method packs its arguments into the single input type of
 * its own Throttle.first instance and awaits that instance's async result. Calls with several
 * arguments use Pair or Triple, and the transcript call uses Unit. All throttles share
 * THROTTLE_INTERVAL. Attachments fan out concurrently, and each one is written to a file on the IO
 * dispatcher before being sent with sendFile.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Wraps the [ConversationClient] and forwards calls. All actions are throttled.
 */
class ThrottledConversationClient private constructor(
    private val conversationClient: ConversationClient,
) {

    /**
     * The factory lambda passed to SingletonHolder is the only caller of the private constructor,
     * so instances are obtained through the companion.
     */
    companion object : SingletonHolder<ThrottledConversationClient, ConversationClient>({
        ThrottledConversationClient(it)
    }) {
        /**
         * The timeframe where all actions will not execute if the interval is throttled, otherwise
         * they will execute and not execute for the timeframe specified here.
         */
        const val THROTTLE_INTERVAL = 100L
    }

    /**
     * The first type argument is the throttled input and the second is the entry type carried by
     * the returned result. Each action has a separate Throttle, so its calls are throttled apart
     * from the other actions.
     */
    private val sendReply = Throttle.first<OptionItem, ConversationEntry>(THROTTLE_INTERVAL) {
        conversationClient.sendReply(it)
    }
    private val sendMessage = Throttle.first<String, ConversationEntry>(THROTTLE_INTERVAL) {
        conversationClient.sendMessage(it)
    }
    private val sendForm = Throttle.first<Message.FormMessage, ConversationEntry>(THROTTLE_INTERVAL) {
        conversationClient.sendForm(it)
    }
    private val sendCancel = Throttle.first<ConversationEntry, ConversationEntry>(THROTTLE_INTERVAL) {
        conversationClient.sendCancel(it)
    }
    private val retrieveTranscript = Throttle.first<Unit, InputStream>(THROTTLE_INTERVAL) {
        conversationClient.retrieveTranscript()
    }
    /**
     * The Throttle result type wraps the per-attachment Results, which gives the public method a
     * Result of a List of Results.
     */
    private val sendAttachments = Throttle.first<Triple<Context, List<Uri>, String?>, List<Result<ConversationEntry>>>(THROTTLE_INTERVAL) { data ->
        val (context, attachmentList, message) = data

        // The lambda always wraps the list in Success, so a failed upload shows up only in its own
        // element.
        Result.Success(
            withContext(Dispatchers.Main) {
                // The map starts one async per Uri, and awaitAll returns the results in the order
                // of attachmentList. An empty list yields Success with an empty list.
                attachmentList.map {
                    async {
                        sendAttachment(
                            context = context,
                            uri = it,
                            message = message,
                        )
                    }
                }.awaitAll()
            }
        )
    }
    private val retryEntry = Throttle.first<Pair<ConversationEntry, RemoteConfiguration?>, ConversationEntry>(THROTTLE_INTERVAL) { data ->
        val (entry, config) = data
        // When a RemoteConfiguration is given, the two-argument retry overload is used. When it is
        // null, the single-argument overload is used instead.
        config?.let {
            conversationClient.retryEntry(entry, it)
        } ?: conversationClient.retryEntry(entry)
    }

    suspend fun sendReply(reply: OptionItem) = sendReply.async(reply)

    suspend fun sendMessage(message: String) = sendMessage.async(message)

    suspend fun sendForm(form: Message.FormMessage) = sendForm.async(form)

    suspend fun sendCancel(entry: ConversationEntry) = sendCancel.async(entry)

    suspend fun sendAttachments(
        context: Context,
        attachmentList: List<Uri>,
        message: String?,
    ): Result<List<Result<ConversationEntry>>> {
        // The Triple order must match the destructuring order in the sendAttachments lambda:
        // context, list, message.
        return sendAttachments.async(
            Triple(
                context, attachmentList, message
            )
        )
    }

    suspend fun retrieveTranscript() = retrieveTranscript.async(Unit)

    /**
     * Leaving remoteConfiguration at its null default makes the throttled lambda call the
     * single-argument retryEntry.
     */
    suspend fun retryEntry(
        conversationEntry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration? = null,
    ) = retryEntry.async(conversationEntry to remoteConfiguration)

    /***
     * Internal function, this handles initial file writing in the background on an IO thread. After
     * writing the file, it sends the file through the conversation client.
     */
    internal suspend fun sendAttachment(
        context: Context,
        uri: Uri?,
        message: String? = null,
    ): Result<ConversationEntry> {
        return withContext(Dispatchers.IO) {
            // A null uri skips the file write entirely, and file stays null.
            val file = uri?.let { context.writeToFile(it) }

            // If there is no file, because the uri was null or writeToFile produced null, the
            // result is an Error and sendFile is never called.
            file?.let {
                conversationClient.sendFile(
                    file = it,
                    message = message
                )
            } ?: Result.Error(Exception("File not found"))
        }
    }
}
