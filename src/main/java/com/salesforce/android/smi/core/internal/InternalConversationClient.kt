package com.salesforce.android.smi.core.internal

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The [ConversationClient] of one conversation. It has no transport to the messaging service yet:
 * entries sent from this device are kept with the conversation, marked
 * [ConversationEntryStatus.Error] so that they can be retried, and the calls that need the service
 * answer with [Result.Error].
 */
internal class InternalConversationClient(
    private val coreClient: InternalCoreClient,
    override val conversationId: UUID,
) : ConversationClient {

    private val localParticipant = CoreParticipant(
        subject = LOCAL_SUBJECT,
        isLocal = true,
        roleType = ParticipantRoleType.EndUser,
        displayName = "",
    )

    override val events: Flow<CoreEvent.ConversationEvent> =
        coreClient.events
            .filterIsInstance<CoreEvent.ConversationEvent>()
            .filter { it.conversationId == conversationId }

    private val _conversation = MutableStateFlow<Result<Conversation>>(Result.Empty)
    override val conversation: Flow<Result<Conversation>> = _conversation.asStateFlow()

    /** The entries of the conversation, newest first. */
    private val entries = MutableStateFlow<List<ConversationEntry>>(emptyList())

    override fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>> =
        entries.map { Result.Success(PagingData.from(it)) }

    override suspend fun sendMessage(message: String): Result<ConversationEntry> =
        send(Message.StaticContentMessage(id = newId(), content = StaticContentFormat.TextFormat(message)))

    override suspend fun sendReply(reply: OptionItem): Result<ConversationEntry> =
        send(
            Message.ChoicesResponseMessage(
                id = newId(),
                content = ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                    listOf(OptionItem.SelectionsOptionItem(optionId = reply.optionId))
                ),
            )
        )

    override suspend fun sendForm(form: Message.FormMessage): Result<ConversationEntry> = send(form)

    override suspend fun sendCancel(entry: ConversationEntry): Result<ConversationEntry> =
        send(
            Message.StaticContentMessage(
                id = newId(),
                content = StaticContentFormat.CancelActionFormat(inReplyToMessageId = entry.identifier),
            )
        )

    override suspend fun sendFile(file: File, message: String?): Result<ConversationEntry> =
        send(
            Message.StaticContentMessage(
                id = newId(),
                content = StaticContentFormat.AttachmentsFormat(
                    text = message,
                    attachments = listOf(
                        FileAsset.GenericAsset(
                            id = newId(),
                            name = file.name,
                            mimeType = "",
                            url = file.toURI().toString(),
                        )
                    ),
                ),
            )
        )

    override suspend fun sendTypingEvent(): Result<Unit> = Result.Error(notConnected())

    override suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry> {
        val message = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage
            ?: return Result.Error(IllegalArgumentException("Only messages can be sent again"))
        remove(entry.identifier)
        return send(message)
    }

    override suspend fun retryEntry(
        entry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration?,
    ): Result<ConversationEntry> = retryEntry(entry)

    override suspend fun markAsRead(entry: ConversationEntry): Result<ConversationEntry> = Result.Error(notConnected())

    override suspend fun submitRemoteConfiguration(
        remoteConfiguration: RemoteConfiguration,
        createConversation: Boolean,
    ): Result<Conversation> {
        val preChatFields = remoteConfiguration.forms.flatMap { it.formFields + it.hiddenFormFields }
        coreClient.hiddenPreChatValuesProvider?.setValues(remoteConfiguration.forms.flatMap { it.hiddenFormFields })
        if (!createConversation) return _conversation.value
        val created = CoreConversation(
            identifier = conversationId,
            developerName = coreClient.configuration.developerName,
            participants = listOf(localParticipant),
            preChatFields = preChatFields,
            preChatSubmissionTimestamp = System.currentTimeMillis(),
            termsAndConditions = remoteConfiguration.termsAndConditions,
        )
        _conversation.value = Result.Success(created)
        return Result.Success(created)
    }

    override suspend fun retrieveTranscript(): Result<InputStream> = Result.Error(notConnected())

    override suspend fun endSession(): Result<Unit> = Result.Error(notConnected())

    /**
     * Adds the entry of [message] to the conversation; with no connection to the service it stays
     * unsent, as an error.
     */
    private fun send(message: Message): Result<ConversationEntry> {
        val entry = CoreConversationEntry(
            senderDisplayName = localParticipant.displayName,
            conversationId = conversationId,
            sender = localParticipant,
            payload = EntryPayload.MessagePayload(id = message.id, abstractMessage = message),
            identifier = message.id,
            status = ConversationEntryStatus.Error,
            error = NetworkError.GenericError(notConnected().message, null),
        )
        entries.update { listOf<ConversationEntry>(entry) + it }
        return Result.Success(entry)
    }

    private fun remove(identifier: String) {
        entries.update { list -> list.filterNot { it.identifier == identifier } }
    }

    private fun newId(): String = UUID.randomUUID().toString()

    private fun notConnected() = IllegalStateException("Not connected to the messaging service")

    private companion object {
        const val LOCAL_SUBJECT = "local"
    }
}
