/*
 * Stores and loads conversations in a Room database, implementing ConversationDomainDao by mapping
 * domain Conversation objects to and from database rows. Writes run inside withTransaction, and
 * save merges incoming data into any stored row before also recording the deployment, participants
 * and pre-chat fields. Reads return mapped lists, flows or a raw PagingSource. Watermark reads
 * resolve to the transcribed timestamp of the referenced entry. The optional transactionBlock
 * callbacks run inside the same transaction, after the update they accompany.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversation
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversationList
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseChoiceListValueList
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabasePreChatFieldList
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.api.rest.ConversationDomainDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseConversation
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseParticipantList
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseDeployment
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate
import java.util.Date
import java.util.UUID

/**
 * Instances come only from the companion's create, and the top-level helpers below reach the
 * database through the internal dbInstance and coreConfig.
 */
internal class ConversationRepositoryDao private constructor(private val appContext: Context, internal val coreConfig: Configuration): ConversationDomainDao {

    /**
     * Calls CoreDatabase.getInstance on every access rather than caching the result in a field.
     */
    internal val dbInstance: CoreDatabase
        get() = CoreDatabase.getInstance(appContext)

    override suspend fun save(
        id: UUID,
        participants: List<CoreParticipant>,
        preChatFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
    ): Conversation {
        // The pre-chat timestamp is set when either pre-chat fields or terms are supplied. For
        // example, terms alone still stamp the current time while preChatFields stays null.
        val conversation = CoreConversation(
            id,
            coreConfig.developerName,
            participants,
            preChatFields = preChatFields,
            preChatFieldsUpdatedAt = if (preChatFields != null || termsAndConditions != null) Date().time else null,
            termsAndConditions = termsAndConditions
        )

        // The conversation row is written before the pre-chat rows that carry its id.
        save(conversation)

        // A non-null but empty list still runs the update, which deletes any stored fields and
        // saves none.
        conversation.preChatFields?.let { nonNullPreChatFields ->
            updatePreChatFields(conversation.identifier, nonNullPreChatFields)
        }

        return conversation
    }

    /**
     * Wrapping the block in one transaction keeps its read, merge and writes together, so a
     * concurrent save cannot slip between the read and the write.
     */
    override suspend fun save(result: Conversation): UUID = dbInstance.withTransaction {
        saveBlock(result, this@ConversationRepositoryDao)
    }

    override suspend fun read(id: UUID): Conversation? {
        return dbInstance.conversationDao().read(id)?.let { mapToConversation(it) }
    }

    override suspend fun readList(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): List<Conversation> {

        // A null olderThanTimestamp becomes Long.MAX_VALUE, so every conversation passes the
        // timestamp bound.
        return dbInstance.conversationDao()
            .readList(
                limit = limit,
                conversationId = conversationId,
                timestamp = olderThanTimestamp.toNotNullMax,
                orderByActivityDescending = sortedByActivityDescending
            ).let { mapToConversationList(it) }
    }

    override fun readListAsFlow(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): Flow<List<Conversation>> {
        // Null emissions from the database flow are dropped before each list is mapped to domain
        // conversations.
        return dbInstance.conversationDao().readListAsFlow(
            limit = limit,
            conversationId = conversationId,
            timestamp = olderThanTimestamp.toNotNullMax,
            orderByActivityDescending = sortedByActivityDescending
        )
            .filterNotNull()
            .conversationListFlow()
    }

    /**
     * Returns database rows unmapped, so paging callers receive DatabaseConversationWithRelated
     * rather than Conversation.
     */
    fun readPagedList(
        sortedByActivityDescending: Boolean = false
    ): PagingSource<Int, DatabaseConversationWithRelated> {
        return dbInstance.conversationDao().readPagedList(
            orderByActivityDescending = sortedByActivityDescending
        )
    }

    /**
     * Yields 0L when the conversation, its watermark entry, that entry or its timestamp is
     * missing.
     */
    override suspend fun readInboundHighWatermark(id: UUID): Long = dbInstance.conversationDao()
        .read(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp ?: 0L

    override suspend fun readOutboundHighWatermark(id: UUID): Long = dbInstance.conversationDao()
        .read(id)?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp ?: 0L

    /**
     * Queries just this conversation with no timestamp bound. The derived flow emits only while
     * exactly one row comes back and its watermark has a timestamp.
     */
    override fun readInboundWatermarkAsFlow(id: UUID): Flow<Long> {
        return dbInstance.conversationDao()
            .readListAsFlow(
                limit = 1,
                conversationId = id,
                timestamp = Long.MAX_VALUE
            )
            .inboundWatermarkFlow()
    }

    override fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long> {
        return dbInstance.conversationDao()
            .readListAsFlow(
                limit = 1,
                conversationId = id,
                timestamp = Long.MAX_VALUE
            ).outboundWatermarkFlow()
    }

    /**
     * The watermark update and transactionBlock commit together; an exception thrown by the block
     * makes Room roll back the update as well.
     */
    override suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?,
    ): Int = dbInstance.withTransaction {
        updateInboundWatermarkBlock(id, entryId, this@ConversationRepositoryDao, transactionBlock)
    }

    override suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?,
    ): Int = dbInstance.withTransaction {
        updateOutboundWatermarkBlock(id, entryId, this@ConversationRepositoryDao, transactionBlock)
    }

    override suspend fun updateLastActivityTimestamp(
        id: UUID,
        conversationEntry: CoreConversationEntry,
        transactionBlock: (suspend () -> Unit)?,
    ): Int {
        // An entry without a transcribed timestamp returns 0 without touching the database or
        // running transactionBlock.
        val timestamp = conversationEntry.transcriptedTimestamp ?: return 0
        // Only message and participant-changed payloads count as activity. Any other payload
        // returns 0 and skips transactionBlock.
        if (conversationEntry.payload is EntryPayload.MessagePayload
            || conversationEntry.payload is EntryPayload.ParticipantChangedPayload
        ) {
            return dbInstance.withTransaction {
                val result = dbInstance.conversationDao()
                    .updateLastActivityTimestamp(
                        id,
                        timestamp
                    )
                transactionBlock?.invoke()
                result
            }
        }
        return 0
    }

    override suspend fun delete(id: UUID): Int {
        // Returns the count reported by the conversation DAO's delete.
        return dbInstance.conversationDao().delete(id)
    }

    /**
     * Replaces the stored fields rather than appending: the conversation's existing rows are
     * deleted first, then the new list is saved. Everything runs in one transaction, so a failure
     * leaves the previous fields intact.
     */
    private suspend fun updatePreChatFields(conversationId: UUID, preChatFields: List<PreChatField>) {
        dbInstance.withTransaction {
            dbInstance.preChatFieldDao().delete(conversationId)
            val preChatFieldWithConversationId = mapToDatabasePreChatFieldList(preChatFields, conversationId)
            dbInstance.preChatFieldDao().save(preChatFieldWithConversationId)

            // For each choice-list field, a cross-reference links the field name and choice list
            // to the conversation, and the list's values are saved. For example, one text field
            // and one choice-list field yield one cross-reference plus that list's values.
            val choiceListFields = preChatFields.filterIsInstance<ChoiceListField>()
            choiceListFields.forEach { choiceListField ->
                with(choiceListField.choiceList) {
                    dbInstance.choiceListCrossRefDao().save(
                        DatabaseChoiceListCrossRef(
                            name = choiceListField.name,
                            choiceListId = choiceListId,
                            conversationId = conversationId
                        )
                    )
                    dbInstance.choiceListDao()
                        .save(mapToDatabaseChoiceListValueList(choiceListValues, choiceListId, conversationId))
                }
            }
        }
    }

    private fun Long?.toNotNull(value: Long): Long = this ?: value

    // A missing timestamp means no upper bound.
    private val Long?.toNotNullMax: Long
        get() = toNotNull(Long.MAX_VALUE)

    companion object {
        // The only way to build an instance, since the constructor is private.
        fun create(context: Context, coreConfig: Configuration): ConversationRepositoryDao {
            return ConversationRepositoryDao(context, coreConfig)
        }
    }
}

/** Saves [result] with its deployment and participants through [dao]'s database, merging into a stored row. */
private suspend fun saveBlock(result: Conversation, dao: ConversationRepositoryDao): UUID {
    // Any Conversation that is not a CoreConversation throws ClassCastException here, before
    // anything is written.
    result as CoreConversation
    val db = dao.dbInstance
    // The stored row is read before it is overwritten so its data can be merged into the new one.
    val existingConversation: DatabaseConversation? = db.conversationDao().read(result.identifier)?.conversation
    // A deployment row pairing the conversation's developer name with the configured organization
    // id is inserted on every save.
    db.deploymentDao().insert(DatabaseDeployment(result.developerName, dao.coreConfig.organizationId))
    var conversationToInsert = mapToDatabaseConversation(result)
    if (existingConversation != null) {
        // When merge returns null, the freshly mapped row is saved unchanged.
        conversationToInsert = conversationToInsert.merge(existingConversation) ?: conversationToInsert
    }
    db.conversationDao().save(conversationToInsert)
    // Participants are saved, then linked to the conversation with one cross-reference per
    // participant subject.
    mapToDatabaseParticipantList(result.participants).let {
        db.participantDao().save(it)
        db.conversationParticipantCrossRefDao().save(
            it.map { databaseParticipant -> DatabaseConversationParticipantCrossRef(result.identifier, databaseParticipant.subject) }
        )
    }
    // Returns the identifier that was passed in, so the caller gets the same id whether the row
    // was inserted or merged.
    return result.identifier
}

/** Points the inbound watermark of conversation [id] at [entryId], then runs [transactionBlock]. */
private suspend fun updateInboundWatermarkBlock(
    id: UUID,
    entryId: String,
    dao: ConversationRepositoryDao,
    transactionBlock: (suspend () -> Unit)?
): Int {
    // The partial update changes only the inbound watermark column and returns the number of rows
    // updated, which is 0 when no conversation has this id.
    val result = dao.dbInstance.conversationDao().updatePartial(ConversationInboundHighWatermarkUpdate(id, entryId))
    // The block runs after the update in the caller's transaction, so it sees the new watermark.
    transactionBlock?.invoke()
    return result
}

/** Points the outbound watermark of conversation [id] at [entryId], then runs [transactionBlock]. */
private suspend fun updateOutboundWatermarkBlock(
    id: UUID,
    entryId: String,
    dao: ConversationRepositoryDao,
    transactionBlock: (suspend () -> Unit)?
): Int {
    // Same as the inbound case, but only the outbound watermark column is updated.
    val result = dao.dbInstance.conversationDao().updatePartial(ConversationOutboundHighWatermarkUpdate(id, entryId))
    transactionBlock?.invoke()
    return result
}

/**
 * Maps every emitted list of rows to domain conversations.
 */
private fun Flow<List<DatabaseConversationWithRelated>>.conversationListFlow(): Flow<List<Conversation>> =
    map { mapToConversationList(it) }

/**
 * singleOrNull gives null for zero or several rows, and filterNotNull then suppresses that
 * emission instead of sending 0.
 */
private fun Flow<List<DatabaseConversationWithRelated>>.inboundWatermarkFlow(): Flow<Long> =
    map { it.singleOrNull()?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }.filterNotNull()

/**
 * Mirrors the inbound flow for the outbound watermark, suppressing emissions that lack exactly one
 * row or a timestamp.
 */
private fun Flow<List<DatabaseConversationWithRelated>>.outboundWatermarkFlow(): Flow<Long> =
    map { it.singleOrNull()?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp }.filterNotNull()
