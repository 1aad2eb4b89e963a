package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversation
import com.salesforce.android.smi.core.internal.data.mapper.mapToConversationList
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseChoiceListValueList
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseConversation
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabasePreChatFieldList
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.database.storage.updateInboundWatermark as updateInboundWatermarkBlock
import com.salesforce.android.smi.database.storage.updateOutboundWatermark as updateOutboundWatermarkBlock
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Stores, reads and deletes domain [Conversation]s in the local database.
 */
internal class InternalConversationStore private constructor(
    private val context: Context,
    val organizationId: String,
    val developerName: String
) : ConversationStore {

    /**
     * The database is looked up on every access rather than held by this store.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Constructs a [CoreConversation] from the conversation id, participants, preChat fields and terms and conditions,
     * and saves it to the database.
     *
     * @param id Conversation id
     * @param participants Conversation participants
     * @param preChatFields Prechat fields for conversation
     * @param termsAndConditions Terms and conditions associated with conversation
     * @return [CoreConversation]
     */
    override suspend fun save(
        id: UUID,
        participants: List<CoreParticipant>,
        preChatFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?
    ): Conversation {
        // A creation time is stamped only when prechat fields or terms are present; otherwise it
        // stays null.
        val createdAt = if (preChatFields != null || termsAndConditions != null) Date().time else null
        return CoreConversation(
            identifier = id,
            developerName = developerName,
            participants = participants,
            preChatFieldsUpdatedAt = createdAt,
            preChatFields = preChatFields,
            termsAndConditions = termsAndConditions
        ).also { conversation ->
            save(conversation)
            // Runs after the conversation row is saved and in its own transaction, so a failure
            // here leaves the conversation stored without its prechat fields.
            conversation.preChatFields?.let { updatePreChatFields(conversation.identifier, it) }
        }
    }

    /**
     * Inserts a [Conversation] into the database and returns the UUID of that conversation if successful.
     *
     * @param result
     * @return Id of saved [Conversation]
     */
    override suspend fun save(result: Conversation): UUID = coreDatabase.withTransaction {
        saveConversation(result)
    }

    /**
     * Reads a single conversation from the store
     */
    override suspend fun read(id: UUID): Conversation? =
        coreDatabase.conversationDao().read(id)?.let { mapToConversation(it) }

    /**
     * Reads conversations from the store
     */
    override suspend fun readList(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): List<Conversation> {
        // A null timestamp becomes Long.MAX_VALUE so no conversation is excluded by age.
        val dbList = coreDatabase.conversationDao().readList(
            limit,
            conversationId,
            olderThanTimestamp.toNotNullMax(),
            sortedByActivityDescending
        )
        return mapToConversationList(dbList)
    }

    override fun readListAsFlow(
        limit: Int,
        conversationId: UUID?,
        olderThanTimestamp: Long?,
        sortedByActivityDescending: Boolean
    ): Flow<List<Conversation>> {
        // Null emissions from the DAO are dropped rather than mapped to an empty list.
        return coreDatabase.conversationDao().readListAsFlow(
            limit,
            conversationId,
            olderThanTimestamp.toNotNullMax(),
            sortedByActivityDescending
        ).filterNotNull().map { mapToConversationList(it) }
    }

    /**
     * Pages start with three pages' worth of rows (pageSize 20 loads 60) and fetch again when
     * within two pages (40 rows) of the end.
     */
    override fun readLocalPagedList(
        pageSize: Int,
        sortedByActivityDescending: Boolean
    ): Flow<Result.Success<PagingData<Conversation>>> =
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = true,
                initialLoadSize = pageSize * 3,
                prefetchDistance = pageSize * 2
            ),
            pagingSourceFactory = {
                coreDatabase.conversationDao().readPagedList(orderByActivityDescending = sortedByActivityDescending)
            }
        ).flow.map { pagingData -> Result.Success(pagingData.map { mapToConversation(it) }) }

    /**
     * Remote results are written to the database and shown through the local paging source, so the
     * database is the single source of displayed data.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun readRemotePagedList(
        pageSize: Int,
        getConversations: suspend (coreConfigurationId: UUID?, pageSize: Int, lastActivityTimestamp: Long?) -> Result<List<Conversation>>
    ): Flow<Result.Success<PagingData<Conversation>>> =
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = true,
                initialLoadSize = pageSize * 3,
                prefetchDistance = pageSize * 2
            ),
            remoteMediator = ConversationRemoteMediator(getConversations) { conversationList ->
                for (conversation in conversationList) {
                    // Each conversation is saved in its own transaction; a failure partway leaves
                    // the earlier ones stored.
                    save(conversation)
                }
            },
            pagingSourceFactory = {
                coreDatabase.conversationDao().readPagedList()
            }
        ).flow.map { pagingData -> Result.Success(pagingData.map { mapToConversation(it) }) }

    /**
     * Reads inbound watermark value
     *
     * @param id uuid of conversation
     */
    override suspend fun readInboundHighWatermark(id: UUID): Long? {
        // Null when the conversation, its watermark entry, or that entry's timestamp is missing.
        return coreDatabase.conversationDao().read(id)?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    /**
     * Reads outbound watermark value
     *
     * @param id uuid of conversation
     */
    override suspend fun readOutboundHighWatermark(id: UUID): Long? {
        return coreDatabase.conversationDao().read(id)?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
    }

    /**
     * Reads inbound watermark value as a flow
     *
     * @param id uuid of conversation
     */
    override fun readInboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        // The list is limited to the one conversation with this id; an empty or missing list gives
        // null.
        return coreDatabase.conversationDao()
            .readListAsFlow(1, id, Long.MAX_VALUE)
            .map {
                it?.singleOrNull()?.inboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
            }
    }

    /**
     * Reads outbound watermark value as a flow
     *
     * @param id uuid of conversation
     */
    override fun readOutboundWatermarkAsFlow(id: UUID): Flow<Long?> {
        // The list is limited to the one conversation with this id; an empty or missing list gives
        // null.
        return coreDatabase.conversationDao()
            .readListAsFlow(1, id, Long.MAX_VALUE)
            .map {
                it?.singleOrNull()?.outboundHighWatermarkEntry?.conversationEntry?.transcriptedTimestamp
            }
    }

    /**
     * Updates the inbound watermark
     *
     * @param id uuid of conversation
     * @param entryId uuid of conversation entry
     * @param transactionBlock nested transaction block
     */
    override suspend fun updateInboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?
    ): Int {
        return coreDatabase.withTransaction {
            updateInboundWatermarkBlock(id, entryId, transactionBlock)
        }
    }

    /**
     * Updates the outbound watermark
     *
     * @param id uuid of conversation
     * @param entryId uuid of conversation entry
     * @param transactionBlock nested transaction block
     */
    override suspend fun updateOutboundWatermark(
        id: UUID,
        entryId: String,
        transactionBlock: (suspend () -> Unit)?
    ): Int {
        return coreDatabase.withTransaction {
            updateOutboundWatermarkBlock(id, entryId, transactionBlock)
        }
    }

    /**
     * Updates the lasted activity timestamp
     *
     * @param id uuid of conversation
     * @param conversationEntry conversation entry
     * @param transactionBlock nested transaction block
     */
    override suspend fun updateLastActivityTimestamp(
        id: UUID,
        conversationEntry: CoreConversationEntry,
        transactionBlock: (suspend () -> Unit)?
    ): Int {
        // Only message and participant changed entries update the last activity timestamp
        val transcriptedTimestamp = conversationEntry.transcriptedTimestamp ?: return 0
        return when (conversationEntry.payload) {
            is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload -> coreDatabase.withTransaction {
                val result = coreDatabase.conversationDao().updateLastActivityTimestamp(id, transcriptedTimestamp)
                // Runs inside the same transaction as the timestamp update; it is skipped entirely
                // when the entry has no timestamp or is not a message or participant change, and 0
                // is returned.
                transactionBlock?.invoke() // Execute nested transaction block
                result
            }

            else -> 0
        }
    }

    override suspend fun updateEndedAt(id: UUID, endedAt: Long, transactionBlock: (suspend () -> Unit)?): Int {
        return coreDatabase.withTransaction {
            val result = coreDatabase.conversationDao().updateEndedAtTimestamp(id, endedAt)
            // The caller's block shares this transaction, so if it throws the ended-at change is
            // rolled back too.
            transactionBlock?.invoke()
            result
        }
    }

    /**
     * Deletes the conversation with the given id.
     *
     * @param id The conversation id to delete
     */
    override suspend fun delete(id: UUID): Int = coreDatabase.conversationDao().delete(id)

    private suspend fun updatePreChatFields(conversationId: UUID, preChatFields: List<PreChatField>) {
        // Old fields are deleted before the new ones are saved so each save replaces the whole set
        // rather than merging.
        coreDatabase.withTransaction {
            // delete existing fields
            coreDatabase.preChatFieldDao().delete(conversationId)

            // save new fields
            val dbFieldsList = mapToDatabasePreChatFieldList(preChatFields, conversationId)
            coreDatabase.preChatFieldDao().save(dbFieldsList)

            // choice lists
            preChatFields.filterIsInstance<ChoiceListField>().forEach { choiceListField ->
                val choiceList = choiceListField.choiceList
                // Links the field by name to its choice list within this conversation.
                val dbChoiceListCrossRef = DatabaseChoiceListCrossRef(choiceListField.name, choiceList.choiceListId, conversationId)
                coreDatabase.choiceListCrossRefDao().save(dbChoiceListCrossRef)
                // Values are keyed by choice list id and conversation, so the same list id in two
                // conversations stays separate.
                val dbChoiceListValues = mapToDatabaseChoiceListValueList(choiceList.choiceListValues, choiceList.choiceListId, conversationId)
                coreDatabase.choiceListDao().save(dbChoiceListValues)
            }
        }
    }

    /**
     * Substitutes the given value when the receiver is null.
     */
    private fun Long?.toNotNull(value: Long): Long = this ?: value

    private fun Long?.toNotNullMax() = this.toNotNull(Long.MAX_VALUE)

    companion object {

        /**
         * Creates an instance of InternalConversationStore.
         *
         * @param context Android app context.
         * @return A [InternalConversationStore].
         */
        fun create(context: Context, organizationId: String, developerName: String): InternalConversationStore {
            return InternalConversationStore(context, organizationId, developerName)
        }
    }
}
