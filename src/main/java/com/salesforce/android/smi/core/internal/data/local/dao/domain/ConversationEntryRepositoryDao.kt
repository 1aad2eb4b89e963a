/*
 * Persists conversation entries and their payloads into the Room-backed CoreDatabase, and reads
 * them back for a conversation as lists, flows or paged sources. A save runs in one transaction:
 * it saves the conversation and its participants, then the base entry row, then links the entry to
 * its sender. It then dispatches on the payload type through the overloaded saveRelated methods,
 * which write messages, forms, choices, carousels, streaming tokens, routing results and unknown
 * entries into their own tables. Child rows that need a parent reuse the row id returned by the
 * parent's save call. Every DAO is fetched through getDbInstance on each call, and
 * urlValuesProvider is mutable state read only when a web view format is saved.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context

import androidx.paging.PagingSource
import androidx.room.withTransaction

import com.salesforce.android.smi.core.TemplatedUrlValuesProvider
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken.DatabaseStreamingToken
import com.salesforce.android.smi.core.internal.data.mapper.mapToCoreConversationEntry
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseConversationEntry
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseAttachmentList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseRichLink
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.asEntity
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapChoicesToDatabaseOptionItemsList
import com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component.mapToDatabaseWebView
import com.salesforce.android.smi.database.mapper.entryPayload.message.mapToDatabaseMessage
import com.salesforce.android.smi.database.util.toDefaultTimestamp
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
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
import com.salesforce.android.smi.network.internal.api.rest.ConversationEntryDomainDao
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.flow.Flow

/**
 * Domain-facing DAO that turns network-layer conversation entries into database rows; the
 * constructor is private, so instances come only from the companion's create.
 */
@Suppress("TooManyFunctions")
internal class ConversationEntryRepositoryDao private constructor(
    private val appContext: Context,
    private val conversationRepositoryDao: ConversationRepositoryDao
) : ConversationEntryDomainDao {
    /**
     * Optional; when null, a web view's templated values are left as they are, but its URI is
     * still constructed before saving.
     */
    var urlValuesProvider: TemplatedUrlValuesProvider? = null
    /**
     * Receives INFO logs for each saved row and a WARNING with the exception when a save fails.
     */
    val logger: Logger = Logger.getLogger(TAG)

    /**
     * Every DAO call in this class goes through here, so the calls made inside a withTransaction
     * block all address the database instance that opened the transaction.
     */
    internal fun getDbInstance() = CoreDatabase.getInstance(appContext)

    /**
     * Returns the saved entry's id. On any exception the Room transaction is rolled back, the
     * error is logged and swallowed, and the incoming entry's id is returned instead, so a failure
     * is visible only in the log and not in the return value.
     */
    override suspend fun save(
        conversationEntry: ConversationEntry,
        isDirty: Boolean,
        transactionBlock: (suspend () -> Unit)?
    ): String {
        try {
            // Everything in this block commits together or not at all, including the participants,
            // the base entry, its cross-references, all payload rows and the caller's
            // transactionBlock.
            return getDbInstance().withTransaction {
                // Save conversation
                conversationRepositoryDao.save(
                    id = conversationEntry.conversationId,
                    participants = assembleParticipantsList(conversationEntry)
                )

                // update conversation's last activity timestamp
                if (conversationEntry is CoreConversationEntry) {
                    // Only CoreConversationEntry instances move the conversation's last activity
                    // timestamp; other ConversationEntry implementations leave it unchanged.
                    conversationRepositoryDao.updateLastActivityTimestamp(
                        id = conversationEntry.conversationId,
                        conversationEntry = conversationEntry
                    )
                }

                // Save base entry
                val databaseEntry = mapToDatabaseConversationEntry(conversationEntry, isDirty).also {
                    // The logged entry type comes from the mapped database entry, not from the
                    // incoming domain object.
                    logger.log(Level.INFO, "Saving base entry: ${it.entryType}")
                    // Only a payload whose streaming token is a MessageStreamingToken goes through
                    // insert. Any other payload, including non-streaming ones where the safe cast
                    // yields null, goes through save.
                    val rowId = when ((conversationEntry.payload as? EntryPayload.StreamingTokenPayload)
                        ?.streamingToken?.tokenType
                    ) {
                        StreamingTokenType.MessageStreamingToken -> {
                            getDbInstance().conversationEntryDao().insert(it)
                        }
                        else -> {
                            getDbInstance().conversationEntryDao().save(it)
                        }
                    }
                    // The DAO result is only logged here and is not checked.
                    logger.log(Level.INFO, "Base entry save result: $rowId")
                    // Link the entry to its sender
                    DatabaseConversationEntryParticipantCrossRef(
                        entryId = it.entryId,
                        subject = conversationEntry.sender.subject
                    ).also { crossRef ->
                        getDbInstance().conversationEntryParticipantCrossRefDao().save(crossRef)
                    }

                    // Save Payload data
                    saveRelated(it.entryId, conversationEntry.payload)
                }

                // Runs after all entry rows are written but before commit, so a throw from the
                // caller's block also undoes the entry save and lands in the catch below.
                transactionBlock?.invoke()
                // The value the transaction yields, and therefore what save returns on success.
                databaseEntry.entryId
            }
        } catch (e: Exception) {
            // Catches everything thrown inside the transaction, including ClassCastException from
            // assembleParticipantsList and failures in the caller's transactionBlock.
            logger.log(Level.WARNING, "Failed to save entry", e)
        }

        // Reached only when the transaction threw; the caller still receives an id as though the
        // save had succeeded.
        return conversationEntry.entryId
    }

    // Associate all participants in the ConversationEntry with participant display names.
    // Note: includes sender display name and entry change participants.
    private fun assembleParticipantsList(conversationEntry: ConversationEntry): List<CoreParticipant> {
        // For a participant-changed payload with two change entries this yields those two
        // participants, each carrying the display name from its change entry; every other payload
        // contributes none.
        val otherParticipants = when (val payload = conversationEntry.payload) {
            is EntryPayload.ParticipantChangedPayload -> {
                payload.entries.map {
                    it.participant.copy(displayName = it.displayName)
                }
            }
            else -> emptyList()
        }
        // The sender must be a CoreParticipant; any other implementation throws ClassCastException
        // here, which save's catch turns into a logged failure. The result is always the sender
        // first, so the example above produces three participants.
        val sender = (conversationEntry.sender as CoreParticipant).copy(
            displayName = conversationEntry.senderDisplayName
        )
        return listOf(sender) + otherParticipants
    }

    /**
     * Non-dirty save with no extra transaction work.
     */
    override suspend fun save(conversationEntry: ConversationEntry) =
        save(conversationEntry, isDirty = false)

    /**
     * Returns null when no row matches the id; otherwise the row with its related data is mapped
     * back with both optional mapper arguments passed as null.
     */
    override suspend fun read(id: String) = getDbInstance().conversationEntryDao()
        .readConversationEntry(id)
        ?.run { mapToCoreConversationEntry(this, null, null) }

    /**
     * One-shot page of entries around a timestamp. A null timestamp is replaced by the direction's
     * default. isOlderThanTimestamp is true only for QueryDirection.Descending, so every other
     * direction passes false.
     */
    suspend fun readList(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection
    ): List<DatabaseConversationEntryWithRelated> =
        getDbInstance().conversationEntryDao().readList(
            limit = limit,
            conversationId = conversationId,
            timestamp = timestamp ?: direction.toDefaultTimestamp,
            isOlderThanTimestamp = direction == QueryDirection.Descending
        )

    /**
     * Same query arguments as readList, but returned as a Flow that emits a list rather than a
     * single result.
     */
    fun readListFlow(
        limit: Int,
        conversationId: UUID,
        timestamp: Long?,
        direction: QueryDirection
    ): Flow<List<DatabaseConversationEntryWithRelated>> =
        getDbInstance().conversationEntryDao().readListAsFlow(
            limit = limit,
            conversationId = conversationId,
            timestamp = timestamp ?: direction.toDefaultTimestamp,
            isOlderThanTimestamp = direction == QueryDirection.Descending
        )

    /**
     * Paging source over every entry of one conversation, used when the list is loaded
     * incrementally instead of through readList's explicit limit.
     */
    fun readPagedList(conversationId: UUID): PagingSource<Int, DatabaseConversationEntryWithRelated> =
        getDbInstance().conversationEntryDao().readPagedList(conversationId)

    /**
     * Straight pass-through to the entry DAO; code may be null.
     */
    override suspend fun updateError(id: String, message: String, code: Int?) =
        getDbInstance().conversationEntryDao().updateError(id, message, code)

    override suspend fun updateStatus(id: String, status: ConversationEntryStatus) =
        getDbInstance().conversationEntryDao().updateStatus(id, status)

    /**
     * Updates the status and runs the caller's block in the same transaction, so if the block
     * throws, the status change is rolled back and the exception propagates, unlike save.
     */
    override suspend fun updateStatus(id: String, status: ConversationEntryStatus, transactionBlock: (suspend () -> Unit)?): Int {
        return getDbInstance().withTransaction {
            val rowId = getDbInstance().conversationEntryDao().updateStatus(id, status)
            transactionBlock?.invoke()
            // Returns whatever the DAO's updateStatus returns.
            rowId
        }
    }

    /**
     * Routes a payload to its type-specific overload. Most branches wrap a single Unit in a list,
     * while participant changes return their list of cross-reference save results. Payload types
     * not listed write nothing beyond the base entry. save ignores this return value.
     */
    @Suppress("ComplexMethod")
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload): List<Any> =
        when (entryPayload) {
            is EntryPayload.MessagePayload -> {
                listOf(saveRelated(entryId, entryPayload))
            }
            is EntryPayload.ParticipantChangedPayload -> {
                saveRelated(entryId, entryPayload)
            }
            is EntryPayload.StreamingTokenPayload -> {
                listOf(saveRelated(entryPayload))
            }
            is EntryPayload.RoutingResultPayload -> {
                listOf(saveRelated(entryId, entryPayload))
            }
            is EntryPayload.RoutingWorkResultPayload -> {
                listOf(saveRelated(entryId, entryPayload))
            }
            is EntryPayload.UnknownEntryPayload -> {
                listOf(saveRelated(entryId, entryPayload))
            }
            else -> emptyList()
        }

    /**
     * Null recordId and failureReason are stored as empty strings; the row is tied to its entry
     * through parentEntryId.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.RoutingResultPayload) {
        getDbInstance().routingDao().save(
            DatabaseRoutingResult(
                id = entryPayload.id,
                recordId = entryPayload.recordId ?: "",
                routingType = entryPayload.routingType,
                failureType = entryPayload.failureType,
                failureReason = entryPayload.failureReason ?: "",
                estimatedWaitTime = entryPayload.estimatedWaitTime,
                parentEntryId = entryId
            )
        )
    }

    /**
     * Stores the work type keyed by payload id and linked to the parent entry.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.RoutingWorkResultPayload) {
        getDbInstance().routingWorkDao().save(
            DatabaseRoutingWorkResult(
                id = entryPayload.id,
                workType = entryPayload.workType,
                parentEntryId = entryId
            )
        )
    }

    /**
     * Stores only the payload id and its parent entry, so unrecognised entries still get a row of
     * their own.
     */
    private suspend fun saveRelated(entryId: String, entryPayload: EntryPayload.UnknownEntryPayload) {
        getDbInstance().unknownEntryDao().save(
            DatabaseUnknownEntry(
                id = entryPayload.id,
                parentEntryId = entryId
            )
        )
    }

    /**
     * The message row is written first, then the rows for its content format, all keyed by the
     * same entry id.
     */
    private suspend fun saveRelated(entryId: String, message: EntryPayload.MessagePayload) {
        getDbInstance().messageDao().save(
            mapToDatabaseMessage(entryId, message)
        ).also {
            logger.log(Level.INFO, "Saved message ($entryId): $it")
        }
        saveRelated(entryId, message.abstractMessage.content)
    }

    /**
     * Only two cases write a row: message tokens whose format is StreamingTextFormat, stored with
     * their text, and validation tokens. Any other token message format or token kind is silently
     * skipped.
     */
    private suspend fun saveRelated(streamingTokenPayload: EntryPayload.StreamingTokenPayload) {
        when (val streamingToken = streamingTokenPayload.streamingToken) {
            is StreamingToken.MessageStreamingToken -> {
                when (val tokenMessage = streamingToken.token) {
                    is StreamingTokenMessageFormat.StreamingTextFormat -> {
                        DatabaseStreamingToken(
                            streamingToken,
                            tokenMessage.text
                        ).also { tokenEntry ->
                            getDbInstance().streamingTokenDao().save(tokenEntry).also {
                                logger.log(Level.INFO, "Saved streaming token [$it]: $tokenEntry")
                            }
                        }
                    }
                    else -> Unit
                }
            }
            is StreamingToken.StreamingTokenValidation -> {
                DatabaseStreamingToken(streamingToken).also { tokenEntry ->
                    getDbInstance().streamingTokenDao().save(tokenEntry).also {
                        logger.log(Level.INFO, "Saved streaming token [$it]: $tokenEntry")
                    }
                }
            }
            else -> Unit
        }
    }

    @Suppress("LongMethod")
    private suspend fun saveRelated(
        entryId: String,
        messageFormat: MessageFormat
    ) {
        // Kotlin takes the first matching branch, so the CarouselFormat branch must stay above the
        // general ChoicesFormat branch; otherwise carousels would be saved as plain option items.
        // Formats matched by no branch write nothing.
        when (messageFormat) {
            is StaticContentFormat.TextFormat -> {}
            is FormFormat.InputsFormat -> {
                // Save form layout & inputs
                getDbInstance().formInputsDao().save(messageFormat.asEntity(entryId))

                // Each section's save returns a row id, which becomes the section id that the
                // input and its options hang from. Only SingleInputSection sections carry an input
                // to save.
                messageFormat.sections.forEach { section ->
                    val lastRowId = getDbInstance().singleInputSectionDao().save(section.asEntity(entryId))
                    if (section is InputSection.SingleInputSection) {
                        saveRelated(lastRowId, section.input)
                    }
                }
            }
            is FormResponseFormat.InputsFormResponseFormat -> {
                getDbInstance().formResponseDao().save(messageFormat.asEntity(entryId))

                // Each input value's row id becomes the parent of its selection cross-references,
                // so selected options stay attached to the right value.
                messageFormat.inputValues.forEach { inputValue ->
                    val lastRowId = getDbInstance().formInputValueDao().save(inputValue.asEntity(entryId))
                    if (inputValue is InputValue.SelectedOptionsInputValue) {
                        getDbInstance().formOptionItemCrossSelectionRefDao().save(
                            inputValue.selectedOptions.map {
                                DatabaseFormOptionItemSelectionCrossRef(
                                    parentFormInputValueId = lastRowId,
                                    optionId = it.optionId
                                )
                            }
                        )
                    }
                }
            }
            is FormResponseFormat.ResultFormResponseFormat -> {
                // Nested inside save's outer transaction, so the response row and its error or
                // record rows commit or roll back together with the whole entry.
                getDbInstance().withTransaction {
                    getDbInstance().formResponseDao().save(
                        DatabaseFormResponse(
                            parentEntryId = entryId,
                            resultType = messageFormat.result.resultType
                        )
                    )

                    // Only error results and record results get child rows; any other result type
                    // stores just the response row above.
                    when (val formResult = messageFormat.result) {
                        is FormResult.FormErrorResult -> {
                            getDbInstance().formErrorDao().save(formResult.errors.map {
                                it.asEntity(entryId)
                            })
                        }
                        is FormResult.FormRecordsResult -> {
                            getDbInstance().formRecordResultDao().save(formResult.records.map {
                                it.asEntity(entryId)
                            })
                        }
                    }
                }
            }
            is StaticContentFormat.RichLinkFormat -> {
                // Write rich link message format to DB
                getDbInstance().richLinkDao().save(
                    mapToDatabaseRichLink(
                        entryId,
                        messageFormat.image ?: FileAsset.ImageAsset.RichLinkImage(),
                        messageFormat.linkItem
                    )
                )
            }
            is StaticContentFormat.WebViewFormat -> {
                // fill in the web view's templated values, if a provider is set
                urlValuesProvider?.setValues(messageFormat.templatedWebView)

                // build the web view's URI
                (messageFormat.templatedWebView as? MutableTemplatedWebView)?.constructUri()

                // persist the WebView component
                getDbInstance().webViewDao().save(mapToDatabaseWebView(entryId, messageFormat))
            }
            is ChoicesFormat.CarouselFormat -> {
                // The carousel needs three kinds of rows: a carousel marker, the image
                // attachments, and one item row per card together with its option items.
                val items = messageFormat.items
                // Marks the entry as a carousel; the cards themselves are stored separately below.
                getDbInstance().carouselDao().save(DatabaseCarousel(entryId))
                // Carousel images are stored as attachments of the entry.
                getDbInstance().attachmentDao().save(mapToDatabaseAttachmentList(messageFormat.images, entryId))
                // Each card's save returns a row id, which becomes the parent id for that card's
                // option items through the cross-reference.
                items.forEach { carouselItem ->
                    getDbInstance().itemWithInteractionsDao().save(
                        DatabaseItemWithInteractions(
                            parentEntryId = entryId,
                            title = carouselItem.titleItem.title,
                            subTitle = carouselItem.titleItem.subTitle,
                            imageId = carouselItem.titleItem.imageId ?: ""
                        )
                    ).also { itemWithInteractionsId ->
                        val itemInteractionCrossRef = DatabaseItemWithInteractionsCrossRef(itemWithInteractionsId)

                        // Each interaction becomes a TitleOptionItem that carries its card's title
                        // as parentTitleItem and the cross-reference's parent id, so saved options
                        // can be traced back to their card.
                        val optionItems = carouselItem.interactionItems.map {
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                titleItem = it.titleItem,
                                optionId = it.optionId,
                                parentTitleItem = carouselItem.titleItem,
                                parentId = itemInteractionCrossRef.parentId
                            )
                        }

                        // save option items.
                        getDbInstance().optionItemDao().save(
                            mapChoicesToDatabaseOptionItemsList(
                                itemInteractionCrossRef.parentId,
                                optionItems,
                                ChoicesFormat.ChoicesFormatType.Carousel
                            )
                        )

                        // Written after the option items, linking the card row to its option set.
                        getDbInstance().itemWithInteractionsCrossRefDao().save(itemInteractionCrossRef)
                    }
                }
            }
            is ChoicesFormat -> {
                // Quick replies supply their own optionItems; every other ChoicesFormat reaching
                // this branch is cast to DisplayableOptionsFormat. The items are keyed directly by
                // entry id, unlike carousel options, which are keyed by card row id.
                getDbInstance().optionItemDao().save(
                    mapChoicesToDatabaseOptionItemsList(
                        entryId,
                        (messageFormat as? ChoicesFormat.QuickRepliesFormat)?.optionItems ?: (messageFormat as ChoicesFormat.DisplayableOptionsFormat).optionItems,
                        messageFormat.formatType
                    )
                )
            }
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                // One cross-reference per selected option, linking the responding entry to each
                // option id it picked.
                getDbInstance().optionItemCrossRefDao().save(
                    messageFormat.selectedOptions.map {
                        DatabaseOptionItemCrossRef(parentMessageId = entryId, optionId = it.optionId)
                    }
                )
            }
            is StaticContentFormat.AttachmentsFormat -> {
                // Attachments are keyed by the entry id.
                getDbInstance().attachmentDao().save(mapToDatabaseAttachmentList(entryId, messageFormat.attachments))
            }
            else -> {}
        }
    }

    private suspend fun saveRelated(
        sectionId: Long,
        input: Input
    ) {
        // save input.
        when (val dbInput = input.asEntity(sectionId)) {
            is DatabaseInput.DatabaseSelectInput -> getDbInstance().selectInputDao().save(dbInput)
            is DatabaseInput.DatabaseTextInput -> getDbInstance().textInputDao().save(dbInput)
            is DatabaseInput.DatabaseDatePickerInput -> getDbInstance().datePickerInputDao().save(dbInput)
            else -> Unit
        }

        // save select option items component.
        // multiple types within the Input interface use this
        val asOptionItemsList = when (input) {
            is Input.SelectInput -> input.options
            is Input.OptionPickerInput -> input.options
            else -> null
        }
        // Only SelectInput and OptionPickerInput carry options. For any other input, or when
        // asEntity yields an unlisted DatabaseInput type, just the typed input row (if any) is
        // written.
        asOptionItemsList?.let {
            // Option items are parented by the section id through this cross-reference rather than
            // by the entry id.
            val itemInteractionCrossRef = DatabaseFormOptionItemCrossRef(sectionId)

            // save option items list.
            getDbInstance().optionItemDao().save(
                it.asEntity(itemInteractionCrossRef.parentId)
            )

            // Saved after the options, linking the section to its option list.
            getDbInstance().formOptionItemCrossRefDao().save(itemInteractionCrossRef)
        }
    }

    // Link each changed participant to the entry.
    private suspend fun saveRelated(
        entryId: String,
        participantChanged: EntryPayload.ParticipantChangedPayload
    ) = getDbInstance().withTransaction {
        // Writes one sender-style cross-reference per change entry. For example, two changed
        // participants produce two rows for the same entry id, alongside the sender link written
        // in save.
        participantChanged.entries.map { changedEntry ->
            getDbInstance().conversationEntryParticipantCrossRefDao().save(
                DatabaseConversationEntryParticipantCrossRef(
                    entryId = entryId,
                    subject = changedEntry.participant.subject
                )
            )
        }
    }

    /**
     * Holds the log tag and the only way to build an instance.
     */
    companion object {
        /**
         * Logger name used by this class.
         */
        private const val TAG = "CERepositoryDao"

        /**
         * Factory for the private constructor. The context is kept and passed to
         * CoreDatabase.getInstance on every database access.
         */
        fun create(
            context: Context,
            conversationRepositoryDao: ConversationRepositoryDao
        ) = ConversationEntryRepositoryDao(
            context,
            conversationRepositoryDao
        )
    }
}
