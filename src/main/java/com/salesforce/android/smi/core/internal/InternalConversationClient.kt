/*
 * Turns each ConversationClient call into store writes and MessagingService calls, with the
 * outcome wrapped in Result. sendMessage, sendReply, sendForm, sendCancel, sendFile and retryEntry
 * all go through send, which saves the entry as Sending before it calls the network and then
 * updates its status. sendTypingEvent, markAsRead and endSession go through call, which turns a
 * thrown exception into Result.Error. The stores and the service are read from coreClient on each
 * access.
 */
package com.salesforce.android.smi.core.internal

import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.events.CoreEvent
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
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
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The [ConversationClient] of one conversation: the conversation and its entries are read from the
 * conversation storage of the [coreClient], which the service's stream and these calls keep; the
 * calls go to the service through its [MessagingService]. An entry is saved before it is sent and
 * its status follows the send: sent, or an error that can be retried.
 */
internal class InternalConversationClient(
    private val coreClient: InternalCoreClient,
    override val conversationId: UUID,
) : ConversationClient {

    /**
     * This is the sender of every entry built in send, and submitRemoteConfiguration saves it as
     * the only participant of the conversation.
     */
    private val localParticipant = CoreParticipant(
        subject = LOCAL_SUBJECT,
        isLocal = true,
        roleType = ParticipantRoleType.EndUser,
        displayName = "",
    )

    /**
     * These are getters, not stored values, so each access reaches the storage and service that
     * coreClient holds at that moment.
     */
    private val conversationStore get() = coreClient.conversationStorage.conversationStore

    private val conversationEntryStore get() = coreClient.conversationStorage.conversationEntryStore

    private val messagingService get() = coreClient.messagingService

    /**
     * This is built once, when the client is created, and keeps only the conversation events of
     * the core client whose id matches this conversation.
     */
    override val events: Flow<CoreEvent.ConversationEvent> =
        coreClient.events
            .filterIsInstance<CoreEvent.ConversationEvent>()
            .filter { it.conversationId == conversationId }

    /**
     * At most one row is read. An empty list becomes Result.Empty rather than an error, so a
     * conversation that is not saved yet reads as empty.
     */
    override val conversation: Flow<Result<Conversation>> =
        conversationStore.readListAsFlow(limit = 1, conversationId = conversationId)
            .map { list -> list.firstOrNull()?.let { Result.Success(it) } ?: Result.Empty }

    /**
     * The store pages by PAGE_SIZE and is handed the service's getConversationEntries as its
     * remote source.
     */
    override fun conversationEntriesPaged(): Flow<Result<PagingData<ConversationEntry>>> =
        conversationEntryStore.readRemotePagedList(PAGE_SIZE, conversationId, messagingService::getConversationEntries)

    override suspend fun sendMessage(message: String): Result<ConversationEntry> =
        send(Message.StaticContentMessage(id = newId(), content = StaticContentFormat.TextFormat(message)))

    /**
     * Only the option id of the chosen item is sent, wrapped as a selection list of one item.
     */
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

    /**
     * The file is referenced by its file: URI string, which send turns back into a File before the
     * upload. An unknown extension gives an empty MIME type instead of null.
     */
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
                            mimeType = FileUtil.getMimeType(file).orEmpty(),
                            url = file.toURI().toString(),
                        )
                    ),
                ),
            )
        )

    override suspend fun sendTypingEvent(): Result<Unit> = call { messagingService.sendTypingStarted(conversationId) }

    override suspend fun retryEntry(entry: ConversationEntry): Result<ConversationEntry> {
        // Only a message payload can be rebuilt. The message keeps its original id, so the new
        // entry has the same identifier as the failed one.
        val message = (entry.payload as? EntryPayload.MessagePayload)?.abstractMessage
            ?: return Result.Error(IllegalArgumentException("Only messages can be sent again"))
        return send(message)
    }

    override suspend fun retryEntry(
        entry: ConversationEntry,
        remoteConfiguration: RemoteConfiguration?,
    ): Result<ConversationEntry> {
        // The pre-chat values are stored again without creating the conversation. Only an Error
        // stops the retry; Success or Empty lets it go on.
        remoteConfiguration?.let {
            val submitted = submitRemoteConfiguration(it, createConversation = false)
            if (submitted is Result.Error) return submitted
        }
        return retryEntry(entry)
    }

    /**
     * The Unit result of the service is mapped to the entry that was passed in, and its status is
     * left unchanged.
     */
    override suspend fun markAsRead(entry: ConversationEntry): Result<ConversationEntry> =
        call { messagingService.acknowledge(conversationId, entry.identifier, read = true) }.map { entry }

    override suspend fun submitRemoteConfiguration(
        remoteConfiguration: RemoteConfiguration,
        createConversation: Boolean,
    ): Result<Conversation> = try {
        // The hidden fields of all forms go to the registered provider, if there is one, before
        // they are saved and sent.
        val hiddenFields = remoteConfiguration.forms.flatMap { it.hiddenFormFields }
        coreClient.hiddenPreChatValuesProvider?.setValues(hiddenFields)
        val saved = conversationStore.save(
            id = conversationId,
            participants = listOf(localParticipant),
            preChatFields = remoteConfiguration.forms.flatMap { it.formFields + it.hiddenFormFields },
            termsAndConditions = remoteConfiguration.termsAndConditions,
        )
        if (createConversation) {
            // The service gets a map from field name to user input over the visible and hidden
            // fields. When two fields share a name, the input of the later field wins, as
            // associate keeps the last pair.
            messagingService.createConversation(
                conversationId,
                remoteConfiguration.forms.flatMap { it.formFields + it.hiddenFormFields }.associate { it.name to it.userInput },
            )
        }
        // A null from the store gives Empty, even after the service call succeeded.
        saved?.let { Result.Success(it) } ?: Result.Empty
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun retrieveTranscript(): Result<InputStream> = try {
        // Any exception from the service becomes Result.Error.
        Result.Success(messagingService.retrieveTranscript(conversationId))
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun endSession(): Result<Unit> = call {
        // The conversation is closed at the service first. The local end time is stamped only if
        // that call did not throw.
        messagingService.closeConversation(conversationId)
        conversationStore.updateEndedAt(conversationId)
    }

    /**
     * Saves the entry of [message] as not yet sent, then sends it: text, or the files of its
     * attachments, go to the service, which sends them back on the stream; a message the service
     * can't take here stays unsent, as an error.
     */
    private suspend fun send(message: Message): Result<ConversationEntry> {
        val entry = CoreConversationEntry(
            senderDisplayName = localParticipant.displayName,
            conversationId = conversationId,
            sender = localParticipant,
            payload = EntryPayload.MessagePayload(id = message.id, abstractMessage = message),
            identifier = message.id,
            status = ConversationEntryStatus.Sending,
        )
        return try {
            // The entry is stored before any network call, so a failed send still leaves a stored
            // entry whose status can be set to Error.
            conversationEntryStore.save(entry, true)
            // A message that is not a StaticContentMessage gives null content and falls to the
            // else branch. So do static formats other than text and attachments.
            when (val content = (message as? Message.StaticContentMessage)?.content) {
                is StaticContentFormat.TextFormat -> messagingService.sendMessage(conversationId, message.id, content.text)
                is StaticContentFormat.AttachmentsFormat -> content.attachments.forEach {
                    // Each attachment is uploaded on its own under the same message id, with the
                    // message text sent each time. A failure partway through skips the remaining
                    // attachments and marks the whole entry Error.
                    messagingService.sendFile(conversationId, message.id, it.id, File(URI(it.url)), it.mimeType, content.text)
                }
                else -> throw UnsupportedOperationException("Only text messages and files can be sent to the service")
            }
            // This is reached only when the text send, or every upload, returned without throwing.
            conversationEntryStore.updateStatus(entry.entryId, ConversationEntryStatus.Sent)
            Result.Success(entry.copy(status = ConversationEntryStatus.Sent))
        } catch (e: Exception) {
            // A failure still returns Success, carrying the entry with Error status, so callers
            // must check the status rather than the Result type. A null exception message is
            // stored as an empty string.
            conversationEntryStore.updateStatus(entry.entryId, ConversationEntryStatus.Error)
            conversationEntryStore.updateError(entry.entryId, e.message.orEmpty(), null)
            Result.Success(entry.copy(status = ConversationEntryStatus.Error, error = NetworkError.GenericError(e.message, null)))
        }
    }

    private suspend fun call(block: suspend () -> Unit): Result<Unit> = try {
        block()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * An Error passes through unchanged, while Empty and Loading both become Empty.
     */
    private fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
        is Result.Success -> Result.Success(transform(data))
        is Result.Error -> this
        else -> Result.Empty
    }

    private fun newId(): String = UUID.randomUUID().toString()

    private companion object {
        const val LOCAL_SUBJECT = "local"
        // The number of entries in each page asked of the entry store.
        const val PAGE_SIZE = 20
    }
}
