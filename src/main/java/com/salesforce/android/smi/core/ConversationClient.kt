package com.salesforce.android.smi.core

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** The calls that act on one conversation, [conversationId]. */
interface ConversationClient {
    val conversationId: UUID

    /** What the service reports about this conversation while the core client is started. */
    val events: Flow<CoreEvent.ConversationEvent>

    /** The conversation, updated as it changes. */
    val conversation: Flow<Result<Conversation>>

    /** The entries of the conversation, newest first, page by page. */
    fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>>

    suspend fun sendMessage(message: String): Result<ConversationEntry>

    suspend fun sendReply(reply: OptionItem): Result<ConversationEntry>

    suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry>

    /** Cancels the message of [entry]. */
    suspend fun sendCancel(entry: ConversationEntry): Result<ConversationEntry>

    suspend fun sendFile(file: File, message: String? = null): Result<ConversationEntry>

    suspend fun sendTypingEvent(): Result<Unit>

    /** Sends [entry] again, after it failed. */
    suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry>

    /** Sends [entry] again, with the pre-chat values of [remoteConfiguration] when one is given. */
    suspend fun retryEntry(entry: ConversationEntry, remoteConfiguration: RemoteConfiguration?): Result<ConversationEntry>

    suspend fun markAsRead(entry: ConversationEntry): Result<ConversationEntry>

    /** Sends the pre-chat values of [remoteConfiguration], opening the conversation when [createConversation]. */
    suspend fun submitRemoteConfiguration(
        remoteConfiguration: RemoteConfiguration,
        createConversation: Boolean = true,
    ): Result<Conversation>

    /** The transcript of the conversation, as a PDF. */
    suspend fun retrieveTranscript(): Result<InputStream>

    suspend fun endSession(): Result<Unit>
}
