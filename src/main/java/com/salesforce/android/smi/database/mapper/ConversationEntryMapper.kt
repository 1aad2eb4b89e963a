/*
 * Converts conversation entries in both directions between the network domain model and the Room
 * database model. On write, mapToDatabaseConversationEntry flattens a domain entry into one
 * DatabaseConversationEntry row. On read, a DatabaseConversationEntryWithRelated row and its
 * related rows (message, routing, session status, participant changes, streaming tokens) become an
 * EntryPayload through mapToAbstractEntry and, for messages, mapToAbstractMessage. The read status
 * is computed again on each read from the stored status, the transcript timestamp, the read high
 * watermarks and the current clock, so the same row can give a different status later. Missing
 * related rows mostly fall back to plain text, to empty structures or to UnknownEntryPayload.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.core.internal.data.mapper.mapList
import com.salesforce.android.smi.database.mapper.entryPayload.component.OptionItemComparator
import com.salesforce.android.smi.database.mapper.entryPayload.component.asModel
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapDatabaseToSelectionsOptionItemsList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToAttachment
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToCarouselFormat
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToRichLink
import com.salesforce.android.smi.core.internal.data.mapper.mapToParticipant
import com.salesforce.android.smi.database.mapper.entryPayload.component.mapToWebView
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseNetworkError
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asModel
import com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime

import java.util.Date

/**
 * Age limit in milliseconds. It is compared with Date().time minus the entry timestamp, so entry
 * timestamps are treated as epoch milliseconds. A local entry still in Sending with no transcript
 * timestamp that is older than this is reported as Error on read.
 */
private const val FIVE_SECONDS = 5000L

/**
 * Write-side batch mapping. No flag is passed through, so every row gets the default isDirty of
 * true.
 */
fun mapToDatabaseConversationEntryList(
    input: List<ConversationEntry>
): List<DatabaseConversationEntry> {
    return input.mapList { mapToDatabaseConversationEntry(it) }
}

/**
 * Flattens one domain entry into a single row from its entry-level fields; this call sets no
 * payload field. isDirty defaults to true for callers that do not pass it.
 */
fun mapToDatabaseConversationEntry(
    input: ConversationEntry,
    isDirty: Boolean = true
): DatabaseConversationEntry {
    // Non-null only for streaming-token payloads. For any other payload the identifier choice
    // below falls through to the entry's own identifier.
    val streamingToken = (input.payload as? EntryPayload.StreamingTokenPayload)
        ?.streamingToken

    // A streaming token that targets message M is given M's identifier rather than the token
    // entry's own identifier. This applies to both message chunks and validations.
    return DatabaseConversationEntry(
        senderDisplayName = input.senderDisplayName,
        conversationId = input.conversationId,
        identifier = when (streamingToken) {
            is StreamingToken.MessageStreamingToken -> streamingToken.targetMessageIdentifier
            is StreamingToken.StreamingTokenValidation -> streamingToken.targetMessageIdentifier
            else -> input.identifier
        },
        entryType = input.entryType,
        transcriptedTimestamp = if (input.payload is EntryPayload.StreamingTokenPayload) {
            // Streaming-token rows never carry a transcript timestamp, so neither Read rule in
            // generateConversationEntryStatus can apply to them. Entries that are not
            // CoreConversationEntry also get null through the safe cast.
            null
        } else {
            (input as? CoreConversationEntry)?.transcriptedTimestamp
        },
        timestamp = input.timestamp,
        status = input.status,
        error = if (input.status == ConversationEntryStatus.Error) {
            // Message and code are copied as they are, each possibly null. An Error entry with no
            // error object still gets a DatabaseNetworkError whose two fields are null.
            DatabaseNetworkError(errorMessage = input.error?.message, errorCode = input.error?.code)
        } else {
            // Any status other than Error drops the error, even when the domain entry carries one.
            null
        },
        isDirty = isDirty
    )
}

/**
 * Read-side mapping that rebuilds the full domain entry from the row and its related rows. The
 * status is derived on every call rather than copied. isLocal comes from the related sender, which
 * decides whether the outbound or the inbound watermark applies.
 */
fun mapToCoreConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?
) = CoreConversationEntry(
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
 * Gives the same result as mapToCoreConversationEntry, returned as ConversationEntry.
 */
fun mapToConversationEntry(
    input: DatabaseConversationEntryWithRelated,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?
): ConversationEntry {
    return mapToCoreConversationEntry(input, outboundHighWatermark, inboundHighWatermark)
}

/**
 * Checks the rules in order and returns the first match; the stored status is only the fallback.
 * Example: a local entry with transcript timestamp 1000 and outbound watermark 1200 is Read. With
 * watermark 900 the first rule fails, and the third rule needs a null transcript timestamp, so the
 * stored status is returned.
 */
private fun generateConversationEntryStatus(
    input: DatabaseConversationEntry,
    outboundHighWatermark: Long?,
    inboundHighWatermark: Long?,
    isLocal: Boolean
): ConversationEntryStatus {
    // Null for streaming tokens and for entries not yet transcripted, which rules out both Read
    // rules.
    val transcriptTimestamp = input.transcriptedTimestamp

    when {
        isLocal && transcriptTimestamp != null && outboundHighWatermark != null && transcriptTimestamp <= outboundHighWatermark -> {
            // Outgoing entry that has transcript timestamp <= out-going watermark should have a "Read" status
            return ConversationEntryStatus.Read
        }
        !isLocal && transcriptTimestamp != null && inboundHighWatermark != null && transcriptTimestamp <= inboundHighWatermark -> {
            // Incoming entry that has transcript timestamp <= incoming watermark should have a "Read" status
            return ConversationEntryStatus.Read
        }
        // Worked case: a local entry stored as Sending at timestamp T with no transcript
        // timestamp, read at T + 6000, gives 6000 > 5000 and returns Error. Read at T + 5000 it
        // stays Sending, because the comparison is strict. The clock is read on each call, so the
        // result changes over time with no write.
        isLocal &&
                transcriptTimestamp == null &&
                input.status == ConversationEntryStatus.Sending &&
                Date().time - input.timestamp > FIVE_SECONDS -> {
            // Outgoing entry that hasn't acquired a transcript timestamp and has been in "Sending" status for more than 5 seconds should have a "Error" status
            return ConversationEntryStatus.Error
        }
        else -> {
            // Covers every other case. This includes remote entries above the inbound watermark,
            // any entry whose relevant watermark is null, and local entries younger than
            // FIVE_SECONDS.
            return input.status
        }
    }
}

/**
 * Rebuilds the domain error from the stored message and code through NetworkError.fromCode.
 * Returns null when the row has no stored error, as for rows written by
 * mapToDatabaseConversationEntry with a status other than Error.
 */
private fun DatabaseConversationEntry.mapToNetworkError(): NetworkError? {
    return error?.let {
        NetworkError.fromCode(it.errorMessage, it.errorCode)
    }
}

/**
 * Chooses the payload by the stored entry type and reads it from the matching related row. A
 * listed type whose related row is missing, and any type not listed, both end as
 * UnknownEntryPayload with the entry id. The non-null return type means a payload always comes
 * back.
 */
private fun DatabaseConversationEntryWithRelated.mapToAbstractEntry(): EntryPayload {
    val mappedEntry: EntryPayload? = when (conversationEntry.entryType) {
        // Message and MessageUpdated share one mapping. The entry identifier is passed as the
        // parent entry id for option items built in mapToAbstractMessage.
        ConversationEntryType.Message,
        ConversationEntryType.MessageUpdated -> {
            abstractMessage?.let { message ->
                EntryPayload.MessagePayload(
                    conversationEntry.entryId,
                    abstractMessage = message.mapToAbstractMessage(reply, conversationEntry.identifier),
                    messageReason = message.base.messageReason,
                    wasRevised = message.base.wasRevised
                )
            }
        }

        ConversationEntryType.RoutingResult -> {
            routingResult?.let {
                // A missing estimated wait time is replaced by a default EstimatedWaitTime(), so
                // the payload always gets a value for that field.
                EntryPayload.RoutingResultPayload(
                    id = it.id,
                    recordId = it.recordId,
                    failureType = it.failureType,
                    routingType = it.routingType,
                    failureReason = it.failureReason,
                    estimatedWaitTime = it.estimatedWaitTime ?: EstimatedWaitTime()
                )
            }
        }

        ConversationEntryType.RoutingWorkResult -> {
            routingWorkResult?.let {
                EntryPayload.RoutingWorkResultPayload(
                    id = it.id,
                    workType = it.workType
                )
            }
        }

        ConversationEntryType.SessionStatusChanged -> {
            sessionStatusChanged?.let {
                EntryPayload.SessionStatusChangedPayload(
                    id = it.id,
                    sessionId = it.sessionId,
                    channelAddressIdentifier = it.channelAddressIdentifier,
                    conversationId = it.conversationId,
                    sessionStatus = it.sessionStatus,
                    sessionStartTime = it.sessionStartTime,
                    sessionStatusPrev = it.sessionStatusPrev,
                    sessionEndTime = it.sessionEndTime,
                    sessionEndedByRole = it.sessionEndedByRole
                )
            }
        }

        // Each related participant-change row becomes one entry of a single payload whose id is
        // this entry's entryId.
        ConversationEntryType.ParticipantChanged -> {
            entries?.let {
                it.mapToEntries(conversationEntry.entryId)
            }
        }

        ConversationEntryType.StreamingToken -> {
            // Tokens come back sorted by sequence number, highest first. Rows that lack their text
            // or validation result are dropped.
            val streamingTokenList = relatedStreamingTokens
                ?.mapToStreamingToken()

            // The head of the list has the highest sequence number and becomes streamingToken,
            // while the whole list is kept as accumulatedStreamingToken. Example: stored sequence
            // numbers 2, 5, 3 give the order 5, 3, 2 and streamingToken 5. An empty list gives
            // null and so UnknownEntryPayload.
            streamingTokenList?.firstOrNull()?.let { mostRecentChunk ->
                EntryPayload.StreamingTokenPayload(
                    conversationEntry.entryId,
                    streamingToken = mostRecentChunk,
                    accumulatedStreamingToken = streamingTokenList
                )
            }
        }

        // Mapped explicitly, though the fallback below would produce the same payload.
        ConversationEntryType.UnknownEntry -> {
            EntryPayload.UnknownEntryPayload(conversationEntry.entryId)
        }

        else -> null
    }

    return mappedEntry ?: EntryPayload.UnknownEntryPayload(conversationEntry.entryId)
}

/**
 * Maps each stored token, removes those that map to null, then sorts by sequenceNumber in
 * descending order. Kotlin's sort is stable, so tokens with equal sequence numbers keep their
 * prior relative order.
 */
private fun List<DatabaseStreamingToken>.mapToStreamingToken(): List<StreamingToken> {
    return this.mapList { it.mapToStreamingToken() }.filterNotNull().sortedByDescending {
        it.sequenceNumber
    }
}

/**
 * Rebuilds one token of the stored kind. It returns null when the field that kind needs is
 * missing: the text for a message token, or the validation result for a validation token. Both
 * StreamingTokenType values are handled, so the when needs no else.
 */
private fun DatabaseStreamingToken.mapToStreamingToken(): StreamingToken? {
    val identifier = this.targetMessageIdentifier
    val streamingTokenValidationResult = this.streamingTokenValidationResult
    val text = this.text

    return when (tokenType) {
        StreamingTokenType.MessageStreamingToken -> {
            text?.let {
                // The stored text is wrapped back into StreamingTextFormat, the only token format
                // produced here.
                StreamingToken.MessageStreamingToken(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = identifier,
                    batchNumber = batchNumber,
                    turnId = turnId,
                    token = StreamingTokenMessageFormat.StreamingTextFormat(it)
                )
            }
        }

        StreamingTokenType.StreamingTokenValidation -> {
            streamingTokenValidationResult?.let {
                StreamingToken.StreamingTokenValidation(
                    sequenceNumber = sequenceNumber,
                    timestamp = timestamp,
                    targetMessageIdentifier = identifier,
                    batchNumber = batchNumber,
                    turnId = turnId,
                    result = streamingTokenValidationResult
                )
            }
        }
    }
}

/**
 * Rebuilds a domain message from its stored format type. The format family picks the message
 * class, and the exact type picks the content. Most branches fall back to plain text or an empty
 * structure when the related row for that type is absent. parentEntryId is placed on each option
 * item built here and passed on to carousel mapping.
 */
private fun DatabaseMessageWithRelated.mapToAbstractMessage(
    reply: DatabaseMessageWithRelated? = null,
    parentEntryId: String
): Message {
    return when (val formatType = base.formatType) {
        is StaticContentFormat.StaticContentFormatType -> {
            val staticContentFormat = when (formatType) {
                StaticContentFormat.StaticContentFormatType.Text -> {
                    // Only the Text type carries citations here. A null stored text becomes an
                    // empty string.
                    StaticContentFormat.TextFormat(
                        text = base.text ?: "",
                        citationContent = citations.asModel()
                    )
                }

                StaticContentFormat.StaticContentFormatType.Attachments -> {
                    // Unlike the other branches, text stays nullable here. At most one attachment
                    // is restored, because a single related attachment row is read; no row gives
                    // an empty list.
                    StaticContentFormat.AttachmentsFormat(
                        text = base.text,
                        attachments = attachment?.let { listOf(mapToAttachment(it)) } ?: listOf()
                    )
                }

                StaticContentFormat.StaticContentFormatType.RichLink -> {
                    // A missing rich-link row becomes a plain TextFormat with the stored text, or
                    // with an empty string.
                    richLink?.let { mapToRichLink(it, text = base.text ?: "") } ?: StaticContentFormat.TextFormat(base.text ?: "")
                }

                StaticContentFormat.StaticContentFormatType.WebView -> {
                    webView?.let { mapToWebView(it) } ?: StaticContentFormat.TextFormat(base.text ?: "")
                }

                StaticContentFormat.StaticContentFormatType.ExperienceType -> {
                    // With no experience-type row, the message falls back to TextFormat with the
                    // stored text.
                    experienceType?.let {
                        StaticContentFormat.ExperienceTypeFormat(
                            message = it.message,
                            values = it.values as List<Map<String, Any>>
                        )
                    } ?: StaticContentFormat.TextFormat(base.text ?: "")
                }

                StaticContentFormat.StaticContentFormatType.ErrorMessage -> {
                    errorMessage?.let {
                        // Only each detail's message text is kept. The error code and the title
                        // come from the parent error row.
                        val detail = it.errorDetails.map { errorDetail -> errorDetail.errorMessage }
                        StaticContentFormat.ErrorMessageFormat(
                            title = it.errorMessage.title,
                            errorDetails = ErrorDetails(
                                errorCode = it.errorMessage.errorCode,
                                details = detail
                            )
                        )
                    } ?: StaticContentFormat.TextFormat(base.text ?: "")
                }

                StaticContentFormat.StaticContentFormatType.CancelAction -> {
                    // A cancel action needs the id of the message it cancels; without
                    // inReplyToMessageId it becomes text. sequenceId is set to 0 and timestamp to
                    // the current clock, so mapping the same row twice gives different timestamps.
                    base.inReplyToMessageId?.let {
                        StaticContentFormat.CancelActionFormat(
                            inReplyToMessageId = it,
                            sequenceId = 0,
                            timestamp = System.currentTimeMillis()
                        )
                    } ?: StaticContentFormat.TextFormat(base.text ?: "")
                }
            }

            // The reply is mapped with its own entryId as parent and with no reply of its own, so
            // at most one level of reply is rebuilt. Every message family below follows the same
            // pattern.
            return Message.StaticContentMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = staticContentFormat,
                reply = reply?.let {
                    it.mapToAbstractMessage(
                        parentEntryId = it.base.entryId
                    )
                }
            )
        }

        is ChoicesFormat.ChoicesFormatType -> {
            val choicesFormat = when (formatType) {
                // Quick replies and buttons build identical option items and differ only in the
                // format class that wraps them. Items are sorted with OptionItemComparator before
                // mapping.
                ChoicesFormat.ChoicesFormatType.QuickReplies -> {
                    choices?.let {
                        // A null choices list becomes an empty option list through orEmpty, so the
                        // format is still built with the stored text.
                        it.sortedWith(OptionItemComparator()).mapList { choice ->
                            if (choice.type == ChoicesFormat.ChoicesFormatType.ExperienceType)
                                // Experience-type choices take only the first map of
                                // experienceTypeValue, or an empty map. Example for the other
                                // branch: a choice with title Yes and no optionValue gives
                                // titleItem Yes and optionValue Yes; with neither set, both become
                                // empty strings.
                                OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                    optionId = choice.optionId,
                                    parentEntryId = parentEntryId,
                                    experienceTypeValue = choice.experienceTypeValue?.firstOrNull() ?: emptyMap()
                                )
                            else OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = choice.optionId,
                                parentEntryId = parentEntryId,
                                titleItem = TitleItem.DefaultTitleItem(
                                    title = choice.title ?: ""
                                ),
                                optionValue = TitleItem.DefaultTitleItem(
                                    title = choice.optionValue ?: choice.title ?: ""
                                )
                            )
                        }
                    }.orEmpty().let { mappedList ->
                        ChoicesFormat.QuickRepliesFormat(
                            optionItems = mappedList,
                            text = base.text ?: ""
                        )
                    }
                }

                // Uses the same item mapping as QuickReplies, wrapped in DisplayableOptionsFormat
                // instead.
                ChoicesFormat.ChoicesFormatType.Buttons -> {
                    choices?.let {
                        it.sortedWith(OptionItemComparator()).mapList { choice ->
                            if (choice.type == ChoicesFormat.ChoicesFormatType.ExperienceType)
                                OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                    optionId = choice.optionId,
                                    parentEntryId = parentEntryId,
                                    experienceTypeValue = choice.experienceTypeValue?.firstOrNull() ?: emptyMap()
                                )
                            else OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = choice.optionId,
                                parentEntryId = parentEntryId,
                                titleItem = TitleItem.DefaultTitleItem(
                                    title = choice.title ?: ""
                                ),
                                optionValue = TitleItem.DefaultTitleItem(
                                    title = choice.optionValue ?: choice.title ?: ""
                                )
                            )
                        }
                    }.orEmpty().let { mappedList ->
                        ChoicesFormat.DisplayableOptionsFormat(
                            optionItems = mappedList,
                            text = base.text ?: ""
                        )
                    }
                }

                ChoicesFormat.ChoicesFormatType.Carousel -> {
                    // Building the carousel, including the case of a missing carousel row, is left
                    // to mapToCarouselFormat with this message's parent entry id.
                    mapToCarouselFormat(parentEntryId, carousel)
                }

                ChoicesFormat.ChoicesFormatType.ExperienceType -> {
                    // Without a stored experience-type choices row, the message becomes a
                    // DisplayableOptionsFormat with no options, carrying the stored text.
                    experienceTypeChoices?.let {
                        ChoicesFormat.ExperienceTypeFormat(
                            message = it.message,
                            targetType = it.targetType,
                            targetProperty = it.targetProperty,
                            sourceType = it.sourceType,
                            optionType = it.optionType,
                            optionItems = choices?.let {
                                // Each mapped choice is cast to ExperienceTypeOptionItem. A choice
                                // of any other type produces TitleOptionItem, which is left out of
                                // the option items. The stored name "ExperienceType" reads back as
                                // the static-content type of that name.
                                it.sortedWith(OptionItemComparator()).mapList { choice ->
                                    (if (choice.type == ChoicesFormat.ChoicesFormatType.ExperienceType ||
                                        choice.type == StaticContentFormat.StaticContentFormatType.ExperienceType)
                                        OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                                            optionId = choice.optionId,
                                            parentEntryId = parentEntryId,
                                            experienceTypeValue = choice.experienceTypeValue?.firstOrNull() ?: emptyMap()
                                        )
                                    else OptionItem.TypedOptionItem.TitleOptionItem(
                                        optionId = choice.optionId,
                                        parentEntryId = parentEntryId,
                                        titleItem = TitleItem.DefaultTitleItem(
                                            title = choice.title ?: ""
                                        ),
                                        optionValue = TitleItem.DefaultTitleItem(
                                            title = choice.optionValue ?: choice.title ?: ""
                                        )
                                    )) as? OptionItem.TypedOptionItem.ExperienceTypeOptionItem
                                }
                            }.orEmpty().filterNotNull()
                        )
                    } ?: ChoicesFormat.DisplayableOptionsFormat(
                        optionItems = listOf(),
                        text = base.text ?: ""
                    )
                }
            }

            // Wraps the chosen choices format; reply handling matches the static-content case.
            return Message.ChoicesMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = choicesFormat,
                reply = reply?.let {
                    it.mapToAbstractMessage(
                        parentEntryId = it.base.entryId
                    )
                }
            )
        }

        is ChoicesResponseFormat.ChoicesResponseFormatType -> {
            val choicesResponseFormat = when (formatType) {
                ChoicesResponseFormat.ChoicesResponseFormatType.Selections -> {
                    // Selections need both the id of the message being answered and a stored
                    // choices response. If either is missing, the selection list is empty.
                    ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                        base.inReplyToMessageId?.let { targetConversationEntryIdentifier ->
                            choicesResponse?.let {
                                mapDatabaseToSelectionsOptionItemsList(
                                    targetConversationEntryIdentifier,
                                    it
                                )
                            }
                        } ?: emptyList()
                    )
                }

                ChoicesResponseFormat.ChoicesResponseFormatType.ExperienceType -> {
                    // A missing response row gives an experience-type response with no selected
                    // values instead of null.
                    experienceTypeResponse?.let {
                        ChoicesResponseFormat.ExperienceTypeFormat(
                            experienceTypeResponse = ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(
                                selectedValues = it.selectedValues
                            )
                        )
                    } ?: ChoicesResponseFormat.ExperienceTypeFormat(
                        experienceTypeResponse = ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(
                            selectedValues = listOf()
                        )
                    )
                }
            }

            return Message.ChoicesResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = choicesResponseFormat,
                reply = reply?.let {
                    it.mapToAbstractMessage(
                        parentEntryId = it.base.entryId
                    )
                }
            )
        }

        is FormFormat.FormFormatType -> {
            // Both form types produce a FormMessage from the same stored form, so the type does
            // not change the result here.
            when (formatType) {
                FormFormat.FormFormatType.Inputs,
                FormFormat.FormFormatType.ExperienceType -> {
                    // When form is null or its asModel gives null, the branch after the elvis
                    // builds the message with empty titles and no inputs. That message keeps the
                    // id, inReplyToMessageId and reply.
                    form?.asModel()?.let { formInputs ->
                        Message.FormMessage(
                            id = base.identifier,
                            inReplyToMessageId = base.inReplyToMessageId,
                            content = formInputs,
                            reply = reply?.let {
                                it.mapToAbstractMessage(
                                    parentEntryId = it.base.entryId
                                )
                            }
                        )
                    } ?: Message.FormMessage(
                        id = base.identifier,
                        inReplyToMessageId = base.inReplyToMessageId,
                        // Empty form when no form inputs are stored
                        content = FormFormat.InputsFormat(
                            TitleItem.DefaultTitleItem(title = ""),
                            TitleItem.DefaultTitleItem(title = ""),
                            emptyList()
                        ),
                        reply = reply?.let {
                            it.mapToAbstractMessage(
                                parentEntryId = it.base.entryId
                            )
                        }
                    )
                }
            }
        }

        is FormResponseFormat.FormResponseFormatType -> {
            // Each form-response type reads a different part of the stored form response, and a
            // missing row gives empty values.
            val formResponseFormat = when (formatType) {
                FormResponseFormat.FormResponseFormatType.ExperienceType -> {
                    FormResponseFormat.ExperienceTypeResponseFormat(
                        ExperienceTypeFormResponse.ExperienceTypeFormResponseValues(
                            formResponse?.base?.inputValues ?: emptyList()
                        )
                    )
                }

                FormResponseFormat.FormResponseFormatType.Result -> {
                    // The result kind follows the stored resultType. Reaching either named branch
                    // means formResponse and its base were non-null, which the !! below relies on.
                    // A null or other type gives a records result with no records.
                    FormResponseFormat.ResultFormResponseFormat(
                        result = when (formResponse?.base?.resultType) {
                            FormResult.FormResultType.FormRecordsResult -> {
                                FormResult.FormRecordsResult(formResponse!!.records.asModel())
                            }

                            FormResult.FormResultType.FormErrorResult -> {
                                FormResult.FormErrorResult(formResponse!!.errors.asModel())
                            }

                            else -> {
                                FormResult.FormRecordsResult(listOf())
                            }
                        }
                    )
                }

                FormResponseFormat.FormResponseFormatType.Inputs -> {
                    // The title defaults to an empty string. The inputs are handed to asModel even
                    // when formResponse is null.
                    FormResponseFormat.InputsFormResponseFormat(
                        formTitle = TitleItem.DefaultTitleItem(title = formResponse?.base?.formTitle ?: ""),
                        inputValues = formResponse?.inputs.asModel()
                    )
                }
            }

            // Wraps the chosen response format; reply handling matches the other message families.
            return Message.FormResponseMessage(
                id = base.identifier,
                inReplyToMessageId = base.inReplyToMessageId,
                content = formResponseFormat,
                reply = reply?.let {
                    it.mapToAbstractMessage(
                        parentEntryId = it.base.entryId
                    )
                }
            )
        }
    }
}

/**
 * Builds one ParticipantChangedPayload for the whole list through mapList. Each related row
 * supplies the participant, the operation and the display name, and entryId becomes the payload
 * id.
 */
private fun List<DatabaseEntriesWithRelated>.mapToEntries(entryId: String): EntryPayload.ParticipantChangedPayload {
    return EntryPayload.ParticipantChangedPayload(id = entryId, entries = mapList {
        ParticipantChangedEntry(
            participant = mapToParticipant(it.participant),
            operation = it.base.operation,
            displayName = it.base.displayName
        )
    })
}
