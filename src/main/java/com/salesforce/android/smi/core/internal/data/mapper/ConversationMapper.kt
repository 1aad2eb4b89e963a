package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation
import com.salesforce.android.smi.core.internal.data.local.dto.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

internal fun mapToConversationList(input: List<DatabaseConversationWithRelated>) = mapList(input) {
    mapToConversation(it)
}

/**
 * Both watermark timestamps are passed to each entry mapping so it can be compared against the
 * other side's high watermark.
 */
internal fun mapToConversation(input: DatabaseConversationWithRelated): Conversation = CoreConversation(
    identifier = input.conversation.identifier,
    developerName = input.conversation.developerName,
    participants = input.participants.mapDatabaseParticipantRelatedToParticipantList(input.clientMenuEntries),
    createdAt = input.conversation.createdAt,
    inboundHighWatermarkEntry = input.inboundHighWatermarkEntry?.mapToCoreConversationEntry(
        sendersHighWaterMark = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
        fallbackTimestamp = input.inboundHighWatermarkEntry.conversationEntry.timestamp,
    ),
    outboundHighWatermarkEntry = input.outboundHighWatermarkEntry?.mapToCoreConversationEntry(
        sendersHighWaterMark = input.outboundHighWatermarkEntry.conversationEntry.timestamp,
        fallbackTimestamp = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
    ),
    preChatFields = input.preChatFields.mapDatabasePreChatFieldToPreChatFieldList(),
    // Local participants are always kept; remote ones only while they are active
    activeParticipants = input.participants.mapDatabaseParticipantRelatedToParticipantList(input.clientMenuEntries)
        .filter { it.isLocal || it.subject in input.activeParticipants.map { participant -> participant.subject } },
    lastActivity = input.lastActivity?.mapToCoreConversationEntry(
        sendersHighWaterMark = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
        fallbackTimestamp = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
    ),
    preChatSubmissionTimestamp = input.conversation.preChatSubmissionTimestamp,
    termsAndConditions = input.conversation.termsAndConditions?.let { mapToTermsAndConditions(it) },
)

/**
 * isChecked is assigned after construction because it is not a constructor parameter.
 */
internal fun mapToTermsAndConditions(input: DatabaseTermsAndConditions): TermsAndConditions = TermsAndConditions(
    isTermsAndConditionsEnabled = input.isTermsAndConditionsEnabled,
    isTermsAndConditionsRequired = input.isTermsAndConditionsRequired,
    label = input.label,
).also { it.isChecked = input.isChecked }

/**
 * Only the watermark entry ids are stored; the entries themselves are joined back in when read.
 */
internal fun mapToDatabaseConversation(input: CoreConversation): DatabaseConversation = DatabaseConversation(
    identifier = input.identifier,
    developerName = input.developerName,
    createdAt = input.createdAt,
    inboundHighWatermarkEntryId = input.inboundHighWatermarkEntry?.entryId,
    outboundHighWatermarkEntryId = input.outboundHighWatermarkEntry?.entryId,
    lastActivity = input.lastActivity?.timestamp ?: 0L,
    preChatSubmissionTimestamp = input.preChatSubmissionTimestamp,
    termsAndConditions = input.termsAndConditions?.let { DatabaseTermsAndConditions(it) },
)
