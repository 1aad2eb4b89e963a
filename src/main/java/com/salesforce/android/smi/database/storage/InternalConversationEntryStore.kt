/*
 * Persists conversation entries and their payload details into the Room-backed CoreDatabase, and
 * reads them back as domain entries. A save runs in one transaction. It writes the conversation
 * and its participants, then the base entry row and the sender link. Last come payload-specific
 * rows, chosen by a chain of saveRelated overloads keyed on the payload and message format types.
 * Reads fetch base rows with their related data and map them to domain entries using the
 * conversation's inbound and outbound high watermarks. This happens either once or as a Flow that
 * re-emits when the entries or either watermark change.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStore
import com.salesforce.android.smi.database.mapper.mapToConversationEntry
import com.salesforce.android.smi.database.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.asEntity
import com.salesforce.android.smi.database.mapper.entryPayload.component.asEntity as asFormResponseEntity
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.asEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseAttachmentList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseRichLink
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseWebView
import com.salesforce.android.smi.database.mapper.entryPayload.message.mapToDatabaseMessage
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.mapToDatabaseCancelAction
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType.mapToDatabaseExperienceTypeChoices
import com.salesforce.android.smi.database.mapper.entryPayload.message.component.experienceType.mapToDatabaseExperienceTypeResponse
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorDetail
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessage
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.database.util.toDefaultTimestamp
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Encapsulates database access to conversation entry data.
 */
internal class InternalConversationEntryStore private constructor(
    private val context: Context,
    internal val conversationStore: ConversationStore,
    override var onSaveTemplatedWebView: (suspend (TemplatedWebView) -> TemplatedWebView)?,
) : ConversationEntryStore {

    /**
     * Named by the companion's TAG. Save steps, payload steps and streaming tokens log through it
     * at INFO, and failed saves log at WARNING.
     */
    val logger = Logger.getLogger(TAG)

    /**
     * Resolved on every access through CoreDatabase.getInstance(context), so the store keeps no
     * database reference of its own.
     */
    val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    /**
     * Returns the stored entry id on success. On any Exception, including one thrown by
     * transactionBlock, it logs a warning and returns the incoming entry.entryId instead, so the
     * return value alone does not show whether the write succeeded.
     */
    override suspend fun save(
        entry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: suspend () -> Unit,
    ): String {
        return try {
            // All writes and the caller's transactionBlock share one Room transaction. An
            // exception from any of them makes withTransaction roll the whole set back before the
            // catch below sees it.
            coreDatabase.withTransaction {
                // The conversation is saved first with the sender. For participant-changed
                // payloads it also gets every changed participant, each carrying the display name
                // taken from the entry.
                conversationStore.save(
                    entry.conversationId,
                    assembleParticipantsList(entry),
                )
                // Only CoreConversationEntry instances move the conversation's last activity
                // timestamp; other ConversationEntry implementations skip this step.
                if (entry is CoreConversationEntry) {
                    conversationStore.updateLastActivityTimestamp(entry.conversationId, entry)
                }
                // The returned row supplies the id used for every payload row. For a message
                // update, this can be the id of an already stored entry rather than the incoming
                // one.
                val dbEntry = saveConversationEntry(entry, isDirty)
                saveRelated(dbEntry.entryId, entry.payload)
                // Runs after every row above is written, so work done here sees this entry inside
                // the same transaction.
                transactionBlock.invoke()
                dbEntry.entryId
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to save entry", e)
            entry.entryId
        }
    }

    /**
     * Writes or locates the base entry row and links it to the sender. One of three paths is
     * chosen by payload type.
     */
    private suspend fun saveConversationEntry(
        entry: ConversationEntry,
        isDirty: Boolean,
    ): DatabaseConversationEntry {
        val dbEntry: DatabaseConversationEntry

        val payload = entry.payload
        // A message update reuses the stored entry whose id matches updatedMessage.id; that base
        // row is read, not written. Only when no row is found is a fresh one mapped from the
        // incoming entry, and no DAO write for it happens in this method.
        if (payload is EntryPayload.MessageUpdatedPayload) {
            dbEntry = coreDatabase.conversationEntryDao()
                .readConversationEntry(payload.updatedMessage.id)?.conversationEntry
                ?: mapToDatabaseConversationEntry(entry, isDirty)
            logger.log(Level.INFO, "Updating message payload: ${dbEntry.entryType}")
        } else if (payload is EntryPayload.StreamingTokenPayload &&
            payload.streamingToken.tokenType == StreamingTokenType.MessageStreamingToken
        ) {
            // Message streaming tokens go through the DAO's insert call, while every payload
            // reaching the last branch uses save.
            dbEntry = mapToDatabaseConversationEntry(entry, isDirty)
            logger.log(Level.INFO, "Inserting base entry: ${dbEntry.entryType}")
            coreDatabase.conversationEntryDao().insert(dbEntry)
        } else {
            dbEntry = mapToDatabaseConversationEntry(entry, isDirty)
            logger.log(Level.INFO, "Saving base entry: ${dbEntry.entryType}")
            coreDatabase.conversationEntryDao().save(dbEntry)
        }

        // Runs for all three paths, linking whichever entry id was chosen to the sender's subject.
        // Participants named in a participant-changed payload are linked later, in their own
        // saveRelated overload.
        coreDatabase.conversationEntryParticipantCrossRefDao().save(
            DatabaseConversationEntryParticipantCrossRef(
                dbEntry.entryId,
                entry.sender.subject,
            ),
        )
        return dbEntry
    }

    /**
     * Builds the participant list handed to the conversation store. The cast throws
     * ClassCastException when the sender is not a CoreParticipant, and inside save that lands in
     * its catch. Example: a participant-changed entry from sender S with changes for A and B
     * yields [S, A, B], each copied with its own display name. Any other payload yields just [S].
     */
    private fun assembleParticipantsList(conversationEntry: ConversationEntry): List<CoreParticipant> {
        val sender = conversationEntry.sender as CoreParticipant
        val senderParticipant = sender.copy(displayName = conversationEntry.senderDisplayName)
        val participantList =
            (conversationEntry.payload as? EntryPayload.ParticipantChangedPayload)
                ?.entries
                ?.map { changedEntry ->
                    changedEntry.participant.copy(displayName = changedEntry.displayName)
                }
                ?: emptyList()
        return listOf(senderParticipant) + participantList
    }

    /**
     * Reads both watermarks once before the query, so every returned entry is mapped against the
     * same pair of values. A null timestamp falls back to direction.toDefaultTimestamp. The
     * boolean passed to the DAO is true only for Descending.
     */
    override suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection,
    ): List<ConversationEntry> {
        val outboundHighWatermark = conversationStore.readOutboundHighWatermark(conversationId)
        val inboundHighWatermark = conversationStore.readInboundHighWatermark(conversationId)
        return coreDatabase.conversationEntryDao()
            .readList(
                limit,
                conversationId,
                timestamp ?: direction.toDefaultTimestamp,
                direction == QueryDirection.Descending,
            ).map { dbEntry ->
                dbEntry.mapDatabaseEntryToDomain(
                    outboundHighWatermark = outboundHighWatermark,
                    inboundHighWatermark = inboundHighWatermark,
                )
            }
    }

    /**
     * Combines three flows. combine waits until each has emitted once, then rebuilds the whole
     * mapped list whenever the entry query or either watermark emits. Any upstream exception
     * becomes a single Result.Error emission, after which the flow completes.
     */
    override fun readListFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection,
    ): Flow<Result<List<ConversationEntry>>> = combine(
        coreDatabase.conversationEntryDao().readListAsFlow(
            limit,
            conversationId,
            timestamp ?: direction.toDefaultTimestamp,
            direction == QueryDirection.Descending,
        ),
        conversationStore.readOutboundWatermarkAsFlow(conversationId),
        conversationStore.readInboundWatermarkAsFlow(conversationId),
    ) { localEntries, outboundHighWatermark, inboundHighWatermark ->
        Result.Success(
            localEntries.map { dbEntry ->
                dbEntry.mapDatabaseEntryToDomain(
                    outboundHighWatermark = outboundHighWatermark,
                    inboundHighWatermark = inboundHighWatermark,
                )
            },
        )
    }.catch<Result<List<ConversationEntry>>> { emit(Result.Error(it)) }

    /**
     * Hands the arguments to remotePagedListFlow, with pageSize moved to the last position.
     */
    override fun readRemotePagedList(
        pageSize: Int,
        conversationId: UUID,
        getConversationEntries: suspend (
            conversationId: UUID,
            limit: Int,
            timestamp: Long?,
            direction: QueryDirection,
        ) -> Result<List<ConversationEntry>>,
    ): Flow<Result<PagingData<ConversationEntry>>> = remotePagedListFlow(conversationId, getConversationEntries, pageSize)

    /**
     * Writes the message and the optional code onto the entry row with the given id.
     */
    override suspend fun updateError(
        id: String,
        message: String,
        code: Int?,
    ) = coreDatabase.conversationEntryDao().updateError(
        entryId = id,
        errorMessage = message,
        errorCode = code,
    )

    /**
     * Sets the status of the entry with this id in one DAO call, with no transaction opened by
     * this method.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
    ) = coreDatabase.conversationEntryDao().updateStatus(id, status)

    /**
     * Works like the overload above, but the status change and transactionBlock commit or roll
     * back together. The DAO's Int result is returned after the block has run.
     */
    override suspend fun updateStatus(
        id: String,
        status: ConversationEntryStatus,
        transactionBlock: suspend () -> Unit,
    ): Int = coreDatabase.withTransaction {
        val result = coreDatabase.conversationEntryDao().updateStatus(id, status)
        transactionBlock.invoke()
        result
    }

    /**
     * Maps a stored entry with its related rows into a domain entry. Both watermarks are passed
     * through as given, null included.
     */
    fun DatabaseConversationEntryWithRelated.mapDatabaseEntryToDomain(
        outboundHighWatermark: Long?,
        inboundHighWatermark: Long?,
    ): ConversationEntry = mapToConversationEntry(
        this,
        outboundHighWatermark = outboundHighWatermark,
        inboundHighWatermark = inboundHighWatermark,
    )

    /**
     * Save an [EntryPayload] to the database.
     *
     * @param entryId: Parent entryId to associate this payload to.
     * @param entryPayload: [EntryPayload] to save to the database
     * @return A list of saved objects.
     */
    private suspend fun saveRelated(
        entryId: String,
        entryPayload: EntryPayload,
    ): List<Any> {
        // Each branch relies on the smart cast, so the call resolves to the typed overload below
        // rather than back to this method. Only the session-status and participant-changed
        // branches return what their DAO saves produced; the other matched branches return a
        // single Unit.
        return when (entryPayload) {
            is EntryPayload.SessionStatusChangedPayload -> listOf(
                saveRelated(
                    entryId,
                    entryPayload,
                ),
            )

            is EntryPayload.MessageUpdatedPayload -> {
                saveRelated(entryId, entryPayload)
                listOf(Unit)
            }

            is EntryPayload.MessagePayload -> {
                saveRelated(entryId, entryPayload)
                listOf(Unit)
            }

            is EntryPayload.RoutingResultPayload -> {
                saveRelated(entryId, entryPayload)
                listOf(Unit)
            }

            is EntryPayload.RoutingWorkResultPayload -> {
                saveRelated(entryId, entryPayload)
                listOf(Unit)
            }

            is EntryPayload.ParticipantChangedPayload -> saveRelated(
                entryId,
                entryPayload,
            )

            is EntryPayload.UnknownEntryPayload -> {
                saveRelated(entryId, entryPayload)
                listOf(Unit)
            }

            is EntryPayload.StreamingTokenPayload -> {
                // Streaming tokens are saved without the entry id, from the payload alone.
                saveRelated(entryPayload)
                listOf(Unit)
            }

            else ->
                // No need to save these.
                emptyList()
        }
    }

    private suspend fun saveRelated(
        entryId: String,
        entryPayload: EntryPayload.RoutingResultPayload,
    ) {
        // Null recordId and failureReason are stored as empty strings. The row points back to the
        // entry through parentEntryId.
        coreDatabase.routingDao().save(
            DatabaseRoutingResult(
                id = entryPayload.id,
                recordId = entryPayload.recordId ?: "",
                failureType = entryPayload.failureType,
                routingType = entryPayload.routingType,
                failureReason = entryPayload.failureReason ?: "",
                estimatedWaitTime = entryPayload.estimatedWaitTime,
                parentEntryId = entryId,
            ),
        )
    }

    private suspend fun saveRelated(
        entryId: String,
        entryPayload: EntryPayload.RoutingWorkResultPayload,
    ) {
        // Stores only the payload id, the work type and the parent entry id.
        coreDatabase.routingWorkDao().save(
            DatabaseRoutingWorkResult(
                id = entryPayload.id,
                workType = entryPayload.workType,
                parentEntryId = entryId,
            ),
        )
    }

    private suspend fun saveRelated(
        entryId: String,
        entryPayload: EntryPayload.UnknownEntryPayload,
    ) {
        // Stores only the payload id and the parent entry id.
        coreDatabase.unknownEntryDao().save(
            DatabaseUnknownEntry(
                id = entryPayload.id,
                parentEntryId = entryId,
            ),
        )
    }

    private suspend fun saveRelated(
        entryId: String,
        message: EntryPayload.MessageUpdatedPayload,
    ) {
        // The message row is written before its content rows. The DAO's result is only logged.
        val saved = coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, message))
        logger.log(
            Level.INFO,
            "Saved message ($entryId): $saved",
        )

        // Content comes from the updated message, so its format-specific rows are written under
        // the entry id chosen in saveConversationEntry.
        saveRelated(entryId, message.updatedMessage.content)
    }

    private suspend fun saveRelated(
        entryId: String,
        message: EntryPayload.MessagePayload,
    ) {
        val saved = coreDatabase.messageDao().save(mapToDatabaseMessage(entryId, message))
        logger.log(
            Level.INFO,
            "Saved message ($entryId): $saved",
        )
        // The message's content rows go through the MessageFormat overload, keyed to the same
        // entry id.
        saveRelated(entryId, message.abstractMessage.content)
    }

    private suspend fun saveRelated(payload: EntryPayload.StreamingTokenPayload) {
        // Both whens cover every token type listed. Text tokens keep their text, while validation
        // tokens are stored from the token alone.
        val databaseStreamingToken = when (val streamingToken = payload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> when (val token = streamingToken.token) {
                is StreamingTokenMessageFormat.StreamingTextFormat -> DatabaseStreamingToken(streamingToken, token.text)
            }

            is StreamingToken.StreamingTokenValidation -> DatabaseStreamingToken(streamingToken)
        }
        // The DAO's returned id is used only for logging.
        val tokenId = coreDatabase.streamingTokenDao().save(databaseStreamingToken)
        logger.log(Level.INFO, "Saved streaming token [$tokenId]: $databaseStreamingToken")
    }

    /**
     * Writes format-specific rows for a message's content, each keyed to the parent entry id.
     * Branches are tested top to bottom, so a format matched by an earlier branch never reaches a
     * broader one such as is ChoicesFormat. A format matched by no branch writes nothing here.
     */
    private suspend fun saveRelated(
        entryId: String,
        content: MessageFormat,
    ) {
        when (content) {
            is ChoicesFormat.CarouselFormat -> {
                val items = content.items
                // Writes one carousel row for the entry, then the carousel's images as attachments
                // under the same entry.
                coreDatabase.carouselDao().save(
                    DatabaseCarousel(
                        parentEntryId = entryId,
                    ),
                )
                coreDatabase.attachmentDao().save(
                    mapToDatabaseAttachmentList(
                        content.images,
                        entryId,
                    ),
                )
                // For each item, the item row is saved first, and its returned id becomes the
                // parent of that item's options. Example: a carousel of two items with three
                // interactions each yields two item rows, six option rows and two cross
                // references.
                items.forEach { item ->
                    val itemWithInteractionId =
                        coreDatabase.itemWithInteractionsDao().save(
                            DatabaseItemWithInteractions(
                                parentEntryId = entryId,
                                title = item.titleItem.title,
                                subTitle = item.titleItem.subTitle,
                                imageId = item.titleItem.imageId ?: "",
                            ),
                        )
                    val ref = DatabaseItemWithInteractionsCrossRef(itemWithInteractionId)
                    mapChoicesToDatabaseOptionItemsList(
                        ref.parentId,
                        item.interactionItems.map {
                            // Interaction items become title options that also carry the enclosing
                            // item's title, tagged with the Carousel format type.
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = it.optionId,
                                parentId = ref.parentId,
                                titleItem = it.titleItem,
                                parentTitleItem = item.titleItem,
                            )
                        },
                        ChoicesFormat.ChoicesFormatType.Carousel,
                    ).let { list ->
                        coreDatabase.optionItemDao().save(list)
                    }
                    // The cross reference is saved after the option rows that share its parentId.
                    coreDatabase.itemWithInteractionsCrossRefDao().save(ref)
                }
            }

            is ChoicesFormat.ExperienceTypeFormat -> {
                // The experience type row is saved first, then its option items under the entry id
                // with the content's own format type.
                val databaseType =
                    mapToDatabaseExperienceTypeChoices(entryId, content)
                coreDatabase.experienceTypeChoicesDao().save(databaseType)
                mapChoicesToDatabaseOptionItemsList(
                    entryId,
                    content.optionItems,
                    content.formatType,
                ).let { list ->
                    coreDatabase.optionItemDao().save(list)
                }
            }

            is ChoicesFormat -> {
                // Quick replies supply their options directly. Any other choices format reaching
                // this branch is treated as displayable options, and the cast throws if it is
                // neither.
                mapChoicesToDatabaseOptionItemsList(
                    entryId,
                    (content as? ChoicesFormat.QuickRepliesFormat)?.optionItems ?: (content as ChoicesFormat.DisplayableOptionsFormat).optionItems,
                    content.formatType,
                ).let { list ->
                    coreDatabase.optionItemDao().save(list)
                }
            }

            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // Selections are stored only as links from the entry to each chosen optionId; no
                // option rows are written. An empty selection passes an empty list to the DAO.
                content.selectedOptions.map { optionItem ->
                    DatabaseOptionItemCrossRef(
                        parentMessageId = entryId,
                        optionId = optionItem.optionId,
                    )
                }.let { list ->
                    coreDatabase.optionItemCrossRefDao().save(list)
                }
            }

            is ChoicesResponseFormat.ExperienceTypeFormat -> {
                // Saves a single response row and logs its id.
                val databaseResponse = mapToDatabaseExperienceTypeResponse(entryId, content)
                coreDatabase.experienceTypeResponseDao().save(databaseResponse)
                logger.log(Level.INFO, "Saved experience type response: ${databaseResponse.id}")
            }

            is StaticContentFormat.AttachmentsFormat -> {
                // All attachments are saved in one DAO call, keyed to the entry.
                coreDatabase.attachmentDao().save(
                    mapToDatabaseAttachmentList(entryId, content.attachments),
                )
            }

            is StaticContentFormat.RichLinkFormat -> {
                // A missing image is replaced by a default RichLinkImage, so the mapper always
                // receives one.
                coreDatabase.richLinkDao().save(
                    mapToDatabaseRichLink(
                        entryId,
                        content.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        content.linkItem,
                    ),
                )
            }

            is StaticContentFormat.WebViewFormat -> {
                // The callback's returned web view is stored, after the constructUri call that
                // follows.
                val webView = onSaveTemplatedWebView?.invoke(content.templatedWebView) ?: content.templatedWebView
                (webView as? MutableTemplatedWebView)?.constructUri()
                // The other columns come from the original content. Only queryParams and
                // formattedUri are taken from the web view after the callback and constructUri
                // have run.
                coreDatabase.webViewDao().save(
                    mapToDatabaseWebView(entryId, content).copy(queryParams = webView.parameters, formattedUri = webView.formattedUri),
                )
            }

            is StaticContentFormat.CancelActionFormat -> {
                coreDatabase.cancelActionDao().save(
                    mapToDatabaseCancelAction(entryId, content),
                )
            }

            is FormFormat.InputsFormat -> {
                // The form inputs row is written first. Each section then gets its own row, whose
                // returned id parents that section's input.
                coreDatabase.formInputsDao().save(content.asEntity(parentEntryId = entryId))
                content.sections.forEach { section ->
                    val sectionId =
                        coreDatabase.singleInputSectionDao().save(section.asEntity(entryId))
                    // Covers the one section type handled here, passing the section row id down as
                    // the input's parent.
                    when (section) {
                        is InputSection.SingleInputSection -> saveRelated(
                            sectionId,
                            section.input,
                        )
                    }
                }
            }

            is FormFormat.ExperienceTypeFormat -> {
                // Only the form inputs row is stored for this format.
                coreDatabase.formInputsDao().save(content.asEntity(parentEntryId = entryId))
            }

            is FormResponseFormat.InputsFormResponseFormat -> {
                // The response row comes first. Each input value's returned id then parents the
                // links to its selected options, while values of other kinds store just their own
                // row.
                coreDatabase.formResponseDao().save(content.asEntity(parentEntryId = entryId))
                content.inputValues.forEach { inputValue ->
                    val inputValueId =
                        coreDatabase.formInputValueDao().save(inputValue.asEntity(entryId))

                    when (inputValue) {
                        is InputValue.SelectedOptionsInputValue -> {
                            coreDatabase.formOptionItemCrossSelectionRefDao().save(
                                inputValue.selectedOptions.map { optionItem ->
                                    DatabaseFormOptionItemSelectionCrossRef(
                                        parentFormInputValueId = inputValueId,
                                        optionId = optionItem.optionId,
                                    )
                                },
                            )
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }

            is FormResponseFormat.ResultFormResponseFormat -> {
                // Runs in its own withTransaction block, nested within save's transaction when
                // reached from there. This keeps the response row and its result rows together.
                coreDatabase.withTransaction {
                    coreDatabase.formResponseDao().save(
                        DatabaseFormResponse(
                            parentEntryId = entryId,
                            resultType = content.result.resultType,
                        ),
                    )
                    // Branches on the result type: errors and records each map to entity rows
                    // under the entry id.
                    when (val result = content.result) {
                        is FormResult.FormErrorResult -> {
                            coreDatabase.formErrorDao()
                                .save(result.errors.map { error -> error.asEntity(entryId) })
                        }

                        is FormResult.FormRecordsResult -> {
                            coreDatabase.formRecordResultDao().save(
                                result.records.map { formRecord ->
                                    formRecord.asEntity(entryId)
                                },
                            )
                        }
                    }
                }
            }

            is FormResponseFormat.ExperienceTypeResponseFormat -> {
                coreDatabase.formResponseDao()
                    .save(content.asFormResponseEntity(entryId))
            }

            is StaticContentFormat.TextFormat -> {
                // Plain text stores nothing itself; only its citations are stored, if present.
                saveRelated(entryId, content.citationContent)
            }

            is StaticContentFormat.ExperienceTypeFormat -> {
                // Stores the message and values directly under the entry id.
                coreDatabase.experienceTypeDao().save(
                    DatabaseExperienceType(
                        parentEntryId = entryId,
                        message = content.message,
                        values = content.values,
                    ),
                )
            }

            is StaticContentFormat.ErrorMessageFormat -> {
                // A null errorCode is stored as an empty string. Each detail message then gets its
                // own row, with one DAO call per message.
                coreDatabase.errorMessageDao().save(
                    DatabaseErrorMessage(
                        parentEntryId = entryId,
                        title = content.title,
                        errorCode = content.errorDetails.errorCode ?: "",
                    ),
                )
                content.errorDetails.errorMessages.forEach { errorMessage ->
                    coreDatabase.errorDetailDao().save(DatabaseErrorDetail(entryId, errorMessage))
                }
                logger.log(
                    Level.INFO,
                    "Saved error message with ${content.errorDetails.errorMessages.size} error details",
                )
            }
        }
    }

    /**
     * Saves a form input under its section row, then any option list; the entity subtype picks the
     * DAO. Only select and option picker inputs carry options, and for other inputs the elvis
     * return ends the method after the input row. Example: a select input with four options yields
     * one select row, four option rows under the cross reference's parentId, and one cross
     * reference to the section.
     */
    private suspend fun saveRelated(
        sectionId: Long,
        input: Input,
    ) {
        val databaseInput = input.asEntity(sectionId)
        when (databaseInput) {
            is DatabaseInput.DatabaseSelectInput -> {
                coreDatabase.selectInputDao().save(databaseInput)
            }

            is DatabaseInput.DatabaseDatePickerInput -> {
                coreDatabase.datePickerInputDao().save(databaseInput)
            }

            is DatabaseInput.DatabaseTextInput -> {
                coreDatabase.textInputDao().save(databaseInput)
            }
        }
        val optionItems = when (input) {
            is Input.SelectInput -> input.options
            is Input.OptionPickerInput -> input.options
            else -> null
        } ?: return

        // The options are saved before the cross reference that joins them to the section.
        val ref = DatabaseFormOptionItemCrossRef(parentSectionId = sectionId)
        coreDatabase.optionItemDao()
            .save(optionItems.asEntity(parentId = ref.parentId))
        coreDatabase.formOptionItemCrossRefDao().save(ref)
    }

    /**
     * Copies every session field from the payload and adds the parent entry id. The DAO result is
     * returned to the dispatcher, which wraps it in a one-element list.
     */
    private suspend fun saveRelated(
        entryId: String,
        sessionStatusChangedPayload: EntryPayload.SessionStatusChangedPayload,
    ) = coreDatabase.sessionStatusChangedDao().save(
        DatabaseSessionStatusChanged(
            id = sessionStatusChangedPayload.id,
            sessionId = sessionStatusChangedPayload.sessionId,
            channelAddressIdentifier = sessionStatusChangedPayload.channelAddressIdentifier,
            conversationId = sessionStatusChangedPayload.conversationId,
            sessionStatus = sessionStatusChangedPayload.sessionStatus,
            sessionStartTime = sessionStatusChangedPayload.sessionStartTime,
            sessionStatusPrev = sessionStatusChangedPayload.sessionStatusPrev,
            sessionEndTime = sessionStatusChangedPayload.sessionEndTime,
            sessionEndedByRole = sessionStatusChangedPayload.sessionEndedByRole,
            parentEntryId = entryId,
        ),
    )

    /**
     * Links the entry to each changed participant's subject within one transaction and returns the
     * list of DAO results. The sender's link comes from saveConversationEntry, so if the sender
     * also appears in this list, the same pair is passed to the DAO twice.
     */
    private suspend fun saveRelated(
        entryId: String,
        participantChanged: EntryPayload.ParticipantChangedPayload,
    ) = coreDatabase.withTransaction {
        participantChanged.entries.map { changedEntry ->
            coreDatabase.conversationEntryParticipantCrossRefDao().save(
                DatabaseConversationEntryParticipantCrossRef(
                    entryId,
                    changedEntry.participant.subject,
                ),
            )
        }
    }

    /**
     * A null citationContent writes nothing. Otherwise every citation is turned into entities by
     * asEntity, which calls back with each one to save, all inside one transaction.
     */
    private suspend fun saveRelated(
        entryId: String,
        citationContent: CitationContent?,
    ) {
        citationContent?.let {
            coreDatabase.withTransaction {
                citationContent.citations.forEach { citation ->
                    citation.asEntity(entryId) { coreDatabase.citationDao().save(it) }
                }
            }
        }
    }

    /**
     * TAG names the logger. Because the constructor is private, instances come only from create.
     * Its default callback returns the web view unchanged, so web views are stored as given unless
     * a caller supplies one or later reassigns onSaveTemplatedWebView.
     */
    internal companion object {
        private const val TAG = "CERepositoryDao"

        /**
         * Creates a new InternalConversationEntryStore that can read and write [DatabaseConversationEntry].
         *
         * @param context Android Context.
         * @param conversationStore ConversationStore reference. Used to access all other data of a
         * [DatabaseConversationEntry] instance.
         * @param onSaveTemplatedWebView Callback OPTIONALLY invoked before saving any [StaticContentFormat.WebViewFormat] to the database
         */
        fun create(
            context: Context,
            conversationStore: ConversationStore,
            onSaveTemplatedWebView: suspend (TemplatedWebView) -> TemplatedWebView = { it },
        ): InternalConversationEntryStore = InternalConversationEntryStore(
            context = context,
            conversationStore = conversationStore,
            onSaveTemplatedWebView = onSaveTemplatedWebView,
        )
    }
}
