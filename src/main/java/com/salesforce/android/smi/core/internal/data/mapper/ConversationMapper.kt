/*
 * Builds domain conversations from database rows joined with their related participants and
 * entries, and turns a CoreConversation back into a single row. Reading maps every participant
 * twice: once for the full list and once for the active list. Each watermark entry and the last
 * activity are mapped with both the inbound and outbound watermark timestamps. Writing keeps only
 * entry ids, the last activity timestamp and the scalar fields, so participants, pre-chat fields
 * and status are not stored by mapToDatabaseConversation.
 */
package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.ConversationStatus
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Keeps input order, and an empty list gives an empty list.
 */
internal fun mapToConversationList(input: List<DatabaseConversationWithRelated>) = mapList(input) {
    mapToConversation(it)
}

/**
 * A null createdAt becomes 0L. Status depends only on whether endedAt is set, not on its value.
 * Each converted entry receives both watermark timestamps, and either one is null when that
 * watermark entry is missing. For example, an inbound watermark at 200 and no outbound watermark
 * gives (null, 200).
 */
internal fun mapToConversation(input: DatabaseConversationWithRelated): Conversation = CoreConversation(
    identifier = input.conversation.identifier,
    developerName = input.conversation.developerName,
    participants = mapDatabaseParticipantRelatedToParticipantList(input.participants, input.clientMenuEntries),
    createdAt = input.conversation.createdAt ?: 0L,
    inboundHighWatermarkEntry = input.inboundHighWatermarkEntry?.let { mapToCoreConversationEntry(
        it,
        outboundHighWatermark = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
        inboundHighWatermark = input.inboundHighWatermarkEntry.conversationEntry.timestamp,
    ) },
    outboundHighWatermarkEntry = input.outboundHighWatermarkEntry?.let { mapToCoreConversationEntry(
        it,
        outboundHighWatermark = input.outboundHighWatermarkEntry.conversationEntry.timestamp,
        inboundHighWatermark = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
    ) },
    preChatFields = mapDatabasePreChatFieldToPreChatFieldList(input.preChatFields),
    // Local participants are always kept; remote ones only while they are active
    activeParticipants = mapDatabaseParticipantRelatedToParticipantList(input.participants, input.clientMenuEntries)
        .filter { it.isLocal || it.subject in input.activeParticipants.map { participant -> participant.subject } },
    lastActivity = input.lastActivity?.let { mapToCoreConversationEntry(
        it,
        outboundHighWatermark = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
        inboundHighWatermark = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
    ) },
    preChatSubmissionTimestamp = input.conversation.preChatSubmissionTimestamp,
    termsAndConditions = input.conversation.termsAndConditions?.let { mapToTermsAndConditions(it) },
    // an ended conversation is closed
    status = if (input.conversation.endedAt != null) ConversationStatus.Closed else ConversationStatus.Open,
)

/**
 * Null required flag becomes false and null label becomes "". isChecked is stored as text in
 * userInput after construction, so true gives "true".
 */
internal fun mapToTermsAndConditions(input: DatabaseTermsAndConditions): TermsAndConditions = TermsAndConditions(
    isTermsAndConditionsEnabled = input.isTermsAndConditionsEnabled,
    isTermsAndConditionsRequired = input.isTermsAndConditionsRequired ?: false,
    label = input.label ?: "",
).also { it.userInput = input.isChecked.toString() }

/**
 * Lossy reverse mapping: watermark entries are reduced to their entryId, and a missing
 * lastActivity is stored as 0L.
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
