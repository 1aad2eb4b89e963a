/*
 * Converts conversation entries between the network domain model and Room database rows, in both
 * directions. On the write path, mapToDatabaseConversationEntry flattens a ConversationEntry into
 * a single DatabaseConversationEntry row. Streaming-token entries are re-keyed to the message they
 * target. On the read path, mapToCoreConversationEntry takes an entry joined with its related
 * rows, plus the outbound and inbound high watermarks. It rebuilds the payload by dispatching
 * first on entry type and then on message format type, and it recomputes the status. Missing
 * related rows fall back to empty content or an UnknownEntryPayload instead of failing, and the
 * only outside state consulted is the current wall-clock time.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.mapper.entryPayload.component.asModel
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapDatabaseToOptionItemsList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapDatabaseToSelectionsOptionItemsList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToAttachment
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToAttachmentType
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToCarouselFormat
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToRichLink
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToWebView
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.DefaultTitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat.ChoicesFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.FormFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.FormResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.StaticContentFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import java.util.Date

/**
 * Each element goes through mapToDatabaseConversationEntry with the default isDirty of true.
 */
internal fun mapToDatabaseConversationEntryList(input: List<ConversationEntry>): List<DatabaseConversationEntry> =
    input.mapList { mapToDatabaseConversationEntry(it) }

/**
 * The isDirty flag is copied into the row unchanged and is true whenever the caller omits it.
 */
internal fun mapToDatabaseConversationEntry(input: ConversationEntry, isDirty: Boolean = true): DatabaseConversationEntry {
    // This is null for every payload that is not a StreamingTokenPayload, which sends those
    // entries to the else branch below.
    val streamingToken = (input.payload as? EntryPayload.StreamingTokenPayload)?.streamingToken
    // Streaming-token rows are stored under the identifier of the message they stream into, not
    // their own. For example, a MessageStreamingToken with targetMessageIdentifier "m1" produces a
    // row with identifier "m1" whatever input.identifier holds. Every other payload keeps the
    // entry's own identifier.
    val identifier = when (streamingToken) {
        is StreamingToken.MessageStreamingToken -> streamingToken.targetMessageIdentifier
        is StreamingToken.StreamingTokenValidation -> streamingToken.targetMessageIdentifier
        else -> input.identifier
    }

    // The timestamp is dropped for streaming-token payloads and for inputs that are not
    // CoreConversationEntry. A null value here means that, on read, neither watermark branch of
    // generateConversationEntryStatus can mark the row as Read.
    val transcriptedTimestamp = if ((input.payload !is EntryPayload.StreamingTokenPayload)) {
        (input as? CoreConversationEntry)?.transcriptedTimestamp
    } else null

    // An error is stored only when status is Error. Any error carried by an entry in another
    // status is discarded.
    return DatabaseConversationEntry(
        senderDisplayName = input.senderDisplayName,
        conversationId = input.conversationId,
        identifier = identifier,
        entryType = input.entryType,
        transcriptedTimestamp = transcriptedTimestamp,
        timestamp = input.timestamp,
        status = input.status,
        error = input.takeIf { it.status == ConversationEntryStatus.Error }
            ?.run {
                // The row is built even when the entry has status Error but a null error. In that
                // case both errorMessage and errorCode are null.
                DatabaseNetworkError(
                    errorMessage = error?.message,
                    errorCode = error?.code
                )
            },
        isDirty = isDirty
    )
}

/**
 * The payload is rebuilt from the related rows, and the status is recomputed from the stored
 * status, the watermarks, whether the sender is local, and the current time. Either watermark may
 * be null, which disables the Read promotion for that direction.
 */
internal fun mapToCoreConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?
): CoreConversationEntry =
    CoreConversationEntry(
        senderDisplayName = input.conversationEntry.senderDisplayName,
        conversationId = input.conversationEntry.conversationId,
        sender = mapToParticipant(input.sender),
        payload = input.mapToAbstractEntry(),
        entryType = input.conversationEntry.entryType,
        identifier = input.conversationEntry.identifier,
        transcriptedTimestamp = input.conversationEntry.transcriptedTimestamp,
        timestamp = input.conversationEntry.timestamp,
        status = generateConversationEntryStatus(
            input = input.conversationEntry,
            outboundHighWatermark = outboundHighWatermark,
            inboundHighWatermark = inboundHighWatermark,
            isLocal = input.sender.isLocal
        ),
        error = input.conversationEntry.mapToNetworkError()
    )

/**
 * Returns the same CoreConversationEntry, typed as the ConversationEntry interface.
 */
internal fun mapToConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?
): ConversationEntry =
    mapToCoreConversationEntry(input, outboundHighWatermark, inboundHighWatermark)

// Entries at or below the high watermark count as read; local entries stuck in Sending
// for more than five seconds without a transcript timestamp are reported as failed.
private fun generateConversationEntryStatus(
    input: DatabaseConversationEntry,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?,
    isLocal: Boolean
): ConversationEntryStatus = when {
    // For example, a local entry with transcriptedTimestamp 1000 and outboundHighWatermark 1200
    // becomes Read. A timestamp equal to the watermark also counts as Read, because the comparison
    // is inclusive.
    isLocal && input.transcriptedTimestamp != null && outboundHighWatermark != null && input.transcriptedTimestamp <= outboundHighWatermark -> ConversationEntryStatus.Read
    // Remote entries are compared against the inbound watermark instead of the outbound one.
    !isLocal && input.transcriptedTimestamp != null && inboundHighWatermark != null && input.transcriptedTimestamp <= inboundHighWatermark -> ConversationEntryStatus.Read
    // Date().time is the current epoch time in milliseconds, and timestamp is compared against it
    // in the same unit. With timestamp 10000, a read at 15001 gives 5001 > 5000, so the result is
    // Error; a read at exactly 15000 stays Sending. The stored status is not changed, so the same
    // row can map differently on later reads.
    isLocal && input.transcriptedTimestamp == null && input.status == ConversationEntryStatus.Sending && Date().time - input.timestamp > FIVE_SECONDS -> ConversationEntryStatus.Error
    else -> input.status
}

/**
 * Returns null when the row has no error. Otherwise the stored message and code are passed to
 * NetworkError.fromCode.
 */
private fun DatabaseConversationEntry.mapToNetworkError(): NetworkError? =
    error?.run {
        NetworkError.fromCode(
            message = error.errorMessage,
            code = error.errorCode
        )
    }

/**
 * Each branch yields null when its related row is absent. Entry types not listed also fall into
 * else and give null. The trailing elvis turns every null into an UnknownEntryPayload with the
 * entry id, so the function always returns a payload.
 */
private fun DatabaseConversationEntryWithRelated.mapToAbstractEntry(): EntryPayload =
    when (conversationEntry.entryType) {
        // The entry's identifier is passed down as the parent identifier that the option-item
        // mappers receive for choices messages.
        ConversationEntryType.Message -> abstractMessage?.let { message ->
            EntryPayload.MessagePayload(
                id = conversationEntry.entryId,
                abstractMessage = message.mapToAbstractMessage(
                    reply = reply,
                    parentEntryIdentifier = conversationEntry.identifier
                ),
                messageReason = message.base.messageReason
            )
        }
        // A missing estimated wait time is replaced by a default-constructed EstimatedWaitTime, so
        // the payload never carries null there.
        ConversationEntryType.RoutingResult -> routingResult?.run {
            EntryPayload.RoutingResultPayload(
                id = id,
                recordId = recordId,
                failureType = failureType,
                routingType = routingType,
                failureReason = failureReason,
                estimatedWaitTime = estimatedWaitTime ?: EstimatedWaitTime()
            )
        }
        // Only the id and work type are carried over from the routing work result row.
        ConversationEntryType.RoutingWorkResult -> routingWorkResult?.run {
            EntryPayload.RoutingWorkResultPayload(
                id = id,
                workType = workType
            )
        }
        // Yields null, and therefore an UnknownEntryPayload, when the entry has no participant
        // rows.
        ConversationEntryType.ParticipantChanged -> entries?.run {
            entries.mapToEntries(conversationEntry.entryId)
        }
        // Tokens come back filtered and sorted by descending sequence number. The newest token
        // becomes streamingToken, and the whole sorted list becomes accumulatedStreamingToken. For
        // example, sequence numbers 1, 3, 2 give the list [3, 2, 1] with streamingToken 3. If no
        // row maps to a valid token, firstOrNull yields null and the entry falls back to
        // UnknownEntryPayload.
        ConversationEntryType.StreamingToken -> relatedStreamingTokens
            ?.mapToStreamingToken()
            ?.run {
                firstOrNull()?.let {
                    EntryPayload.StreamingTokenPayload(
                        id = conversationEntry.entryId,
                        streamingToken = it,
                        accumulatedStreamingToken = this
                    )
                }
            }
        ConversationEntryType.UnknownEntry -> EntryPayload.UnknownEntryPayload(id = conversationEntry.entryId)
        else -> null
    } ?: EntryPayload.UnknownEntryPayload(id = conversationEntry.entryId)

/**
 * Rows that cannot form a token are dropped before sorting, so they take no part in choosing the
 * first token.
 */
private fun List<DatabaseStreamingToken>.mapToStreamingToken(): List<StreamingToken> =
    this.mapList { it.mapToStreamingToken() }.filterNotNull().sortedByDescending { it.sequenceNumber }

/**
 * A row becomes a token only if the fields its token type requires are present. Otherwise it maps
 * to null.
 */
private fun DatabaseStreamingToken.mapToStreamingToken(): StreamingToken? =
    when (tokenType) {
        StreamingTokenType.MessageStreamingToken -> {
            // The properties are copied into locals so the null checks smart-cast them for the
            // constructor call.
            val targetMessageIdentifier = targetMessageIdentifier
            val text = text
            if (targetMessageIdentifier != null && text != null) {
                StreamingToken.MessageStreamingToken(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = targetMessageIdentifier,
                    token = StreamingTokenMessageFormat.StreamingTextFormat(text)
                )
            } else {
                null
            }
        }
        StreamingTokenType.StreamingTokenValidation -> {
            val targetMessageIdentifier = targetMessageIdentifier
            val streamingTokenValidationResult = streamingTokenValidationResult
            if (targetMessageIdentifier != null && streamingTokenValidationResult != null) {
                StreamingToken.StreamingTokenValidation(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = targetMessageIdentifier,
                    result = streamingTokenValidationResult
                )
            } else {
                null
            }
        }
    }

/**
 * The reply is mapped recursively with its own entryId as the parent identifier and no reply of
 * its own. As a result, at most one level of reply is attached.
 */
private fun DatabaseMessageWithRelated.mapToAbstractMessage(
    reply: DatabaseMessageWithRelated? = null,
    parentEntryIdentifier: String
): Message {
    val abstractReply = reply?.mapToAbstractMessage(
        parentEntryIdentifier = reply.base.entryId
    )
    // Dispatches on the family of the format type, and each branch then switches on the concrete
    // value within that family.
    return when (val formatType = base.formatType) {
        is StaticContentFormatType -> {
            Message.StaticContentMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = when (formatType) {
                    // A null text becomes an empty string here. The same rule applies in every
                    // text fallback below.
                    StaticContentFormatType.Text -> StaticContentFormat.TextFormat(this.base.text.orEmpty())
                    // The attachment list holds at most one element, because only a single
                    // attachment row is read. It is empty when that row is missing.
                    StaticContentFormatType.Attachments -> StaticContentFormat.AttachmentsFormat(
                        text = base.text,
                        attachments = attachment?.run {
                            listOf(mapToAttachment(this))
                        } ?: emptyList()
                    )
                    // Without a richLink row, the message degrades to a plain text format carrying
                    // the same text. WebView below follows the same rule.
                    StaticContentFormatType.RichLink -> richLink?.let { mapToRichLink(it, base.text.orEmpty()) }
                        ?: StaticContentFormat.TextFormat(this.base.text.orEmpty())
                    StaticContentFormatType.WebView -> webView?.let { mapToWebView(it) }
                        ?: StaticContentFormat.TextFormat(this.base.text.orEmpty())
                    else -> StaticContentFormat.TextFormat(this.base.text.orEmpty())
                },
                reply = abstractReply
            )
        }
        is ChoicesFormatType -> Message.ChoicesMessage(
            id = base.identifier,
            inReplyToMessageId = base.inReplyToMessageId,
            content = when (formatType) {
                // QuickReplies and Buttons build the same option items and differ only in the
                // format type they are wrapped in.
                ChoicesFormatType.QuickReplies -> ChoicesFormat.QuickRepliesFormat(
                    text = base.text.orEmpty(),
                    optionItems = choices
                        ?.run {
                            mapDatabaseToOptionItemsList(parentEntryIdentifier, this)
                        }
                        ?: emptyList()
                )
                ChoicesFormatType.Buttons -> ChoicesFormat.DisplayableOptionsFormat(
                    text = base.text.orEmpty(),
                    optionItems = choices
                        ?.run {
                            mapDatabaseToOptionItemsList(parentEntryIdentifier, this)
                        }
                        ?: emptyList()
                )
                // The carousel row is passed as it is, possibly null, and mapToCarouselFormat
                // decides the result.
                ChoicesFormatType.Carousel -> mapToCarouselFormat(parentEntryIdentifier, carousel)
                // ExperienceType choices carry only their text and never any option items.
                ChoicesFormatType.ExperienceType -> ChoicesFormat.DisplayableOptionsFormat(emptyList(), base.text.orEmpty())
            },
            reply = abstractReply
        )
        is ChoicesResponseFormatType -> when (formatType) {
            // Selected options are resolved against the message being replied to. A response with
            // no inReplyToMessageId therefore yields an empty selection rather than attempting the
            // lookup.
            ChoicesResponseFormatType.Selections -> Message.ChoicesResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = when (base.inReplyToMessageId) {
                    null -> ChoicesResponseFormat.ChoicesResponseSelectionsFormat(emptyList())
                    else -> ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                        selectedOptions = choicesResponse?.run {
                            mapDatabaseToSelectionsOptionItemsList(
                                base.inReplyToMessageId,
                                this
                            )
                        }
                            ?: emptyList()
                    )
                },
                reply = abstractReply
            )
            // A missing experienceTypeResponse row gives an empty list of selected values.
            ChoicesResponseFormatType.ExperienceType -> Message.ChoicesResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = ChoicesResponseFormat.ExperienceTypeFormat(
                    ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(
                        experienceTypeResponse?.selectedValues ?: listOf()
                    )
                ),
                reply = abstractReply
            )
        }
        is FormFormatType -> when (formatType) {
            // Both Inputs and ExperienceType forms produce a FormMessage from the form row. When
            // that row is missing, the content is an InputsFormat with blank titles and no inputs.
            FormFormatType.Inputs, FormFormatType.ExperienceType -> {
                Message.FormMessage(
                    id = base.identifier,
                    inReplyToMessageId = base.inReplyToMessageId,
                    content = form?.asModel()
                        ?: FormFormat.InputsFormat(
                            DefaultTitleItem(""),
                            DefaultTitleItem(""),
                            emptyList()
                        ),
                    reply = abstractReply
                )
            }
        }
        is FormResponseFormatType -> when (formatType) {
            // The form title falls back to an empty string when the response or its base row is
            // missing.
            FormResponseFormatType.Inputs -> Message.FormResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = FormResponseFormat.InputsFormResponseFormat(
                    formTitle = DefaultTitleItem(formResponse?.base?.formTitle.orEmpty()),
                    inputValues = formResponse?.inputs.asModel()
                ),
                reply = abstractReply
            )
            FormResponseFormatType.Result -> {
                Message.FormResponseMessage(
                    id = base.identifier,
                    inReplyToMessageId = base.inReplyToMessageId,
                    content = FormResponseFormat.ResultFormResponseFormat(
                        result = when (formResponse?.base?.resultType) {
                            FormResult.FormResultType.FormRecordsResult -> FormResult.FormRecordsResult(formResponse!!.records.asModel())
                            FormResult.FormResultType.FormErrorResult -> FormResult.FormErrorResult(formResponse!!.errors.asModel())
                            else -> FormResult.FormRecordsResult(emptyList())
                        }
                    ),
                    reply = abstractReply
                )
            }
            // Input values are read from the response's base row, and the list is empty when that
            // row is missing.
            FormResponseFormatType.ExperienceType -> Message.FormResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = FormResponseFormat.ExperienceTypeResponseFormat(
                    ExperienceTypeFormResponse.ExperienceTypeFormResponseValues(formResponse?.base?.inputValues ?: emptyList())
                ),
                reply = abstractReply
            )
        }
    }
}

/**
 * Produces one ParticipantChangedEntry per related row, keeping row order. Each one copies the
 * participant, the operation and the display name, all under the parent entry's id.
 */
private fun List<DatabaseEntriesWithRelated>.mapToEntries(entryId: String) =
    EntryPayload.ParticipantChangedPayload(
        id = entryId,
        entries = this.mapList {
            ParticipantChangedEntry(
                participant = mapToParticipant(it.participant),
                operation = it.base.operation,
                displayName = it.base.displayName
            )
        }
    )

/**
 * The unit is milliseconds, matching the epoch-millisecond difference computed in
 * generateConversationEntryStatus.
 */
private const val FIVE_SECONDS = 5000L
