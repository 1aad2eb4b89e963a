/*
 * Connects a Paging 3 list of one conversation's entries to a remote query. The paging library
 * calls the public load with a load type. That load picks a cursor timestamp and a batch size from
 * the pages already shown. The private load then runs the query in the matching direction and
 * passes the results to the save callback, so the local paging source can pick up the new rows.
 * Dirty entries are never used as a cursor. The only state held is the conversation id and the two
 * injected callbacks.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The Int key belongs to the local paging source; this mediator never reads keys, only the loaded
 * items and the config from PagingState.
 */
@OptIn(ExperimentalPagingApi::class)
class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val getConversationEntries: suspend (
        conversationId: UUID,
        limit: Int,
        timestamp: Long?,
        direction: QueryDirection
    ) -> Result<List<ConversationEntry>>,
    private val saveConversationEntries: suspend (
        conversationEntryList: List<ConversationEntry>
    ) -> Unit
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {

    companion object {
        val TAG = ConversationEntryRemoteMediator::class.java.name
    }
    private val logger: Logger = Logger.getLogger(TAG)

    override suspend fun initialize(): InitializeAction {
        // With SKIP_INITIAL_REFRESH the library does not run a REFRESH load when paging starts, so
        // stored entries show without a remote query until a refresh is requested.
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): MediatorResult {

        val pages = state.pages
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${pages.size}")

        // A null timestamp means the query has no cursor. REFRESH always uses null, and PREPEND or
        // APPEND also fall back to null when every loaded entry is dirty or no pages are loaded.
        val timestamp: Long? = when (loadType) {
            // Create the initial page
            LoadType.REFRESH -> {
                null
            }
            // Prepend more data above
            LoadType.PREPEND -> {
                // The scan runs over pages front to back in list order and takes the first entry
                // that is not dirty.
                val item = firstCleanEntryAscending(pages)
                item?.conversationEntry?.timestamp
            }
            // Append data below
            LoadType.APPEND -> {
                // The scan runs from the last page's last item backwards. For example, pages
                // [[a,b],[c,d]] with d dirty yield c's timestamp.
                val item = firstCleanEntryDescending(pages)
                item?.conversationEntry?.timestamp
            }
        }
        // REFRESH asks for initialLoadSize, which PagingConfig defaults to three times pageSize;
        // PREPEND and APPEND ask for pageSize.
        val limit = if (loadType == LoadType.REFRESH) {
            state.config.initialLoadSize
        } else {
            state.config.pageSize
        }

        return load(timestamp, limit, loadType)
    }

    private fun getToQueryDirection(loadType: LoadType): QueryDirection {
        return when (loadType) {
            // REFRESH and APPEND both query Descending; only PREPEND queries Ascending from its
            // cursor.
            LoadType.REFRESH -> { QueryDirection.Descending }
            LoadType.APPEND -> { QueryDirection.Descending }
            LoadType.PREPEND -> { QueryDirection.Ascending }
        }
    }

    private suspend fun load(
        timestamp: Long?,
        limit: Int,
        loadType: LoadType
    ): MediatorResult {

        return try {
            val direction = getToQueryDirection(loadType)
            logger.log(
                Level.INFO,
                "Querying entries - conversationId: $conversationId | timestamp: $timestamp | direction $direction"
            )
            // Exceptions thrown by the query or save callbacks are caught below and returned as
            // MediatorResult.Error instead of propagating.
            when (val result = getConversationEntries.invoke(conversationId, limit, timestamp, direction)) {
                is Result.Success -> {
                    // first() and last() throw on an empty list, so a Success carrying no entries
                    // ends in the catch block as an Error.
                    logger.log(
                        Level.INFO,
                        "Query Success response: entries found - ${result.data.size} | start: ${result.data.first().timestamp} | end: ${result.data.last().timestamp}"
                    )
                    // Saving before returning lets the local source reload with the new rows, and
                    // endOfPaginationReached false keeps later loads in this direction possible.
                    saveConversationEntries(result.data)
                    MediatorResult.Success(
                        endOfPaginationReached = false
                    )
                }
                // Empty marks the end of pagination for this load type, so the library stops
                // requesting more in that direction.
                Result.Empty -> {
                    logger.log(Level.INFO, "Query Empty response")
                    MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
                is Result.Error -> {
                    logger.log(Level.WARNING, "Query Error response: ${result.exception.message}")
                    MediatorResult.Error(result.exception)
                }
                else -> {
                    // Covers any Result subtype not matched above and reports it as a generic
                    // error.
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(Level.WARNING, error.throwable.message)
                    error
                }
            }
        } catch (error: Exception) {
            logger.log(Level.WARNING, "MediatorError: ${error.message}")
            MediatorResult.Error(error)
        }
    }

    /**
     * Returns null when no pages are loaded or every loaded entry is dirty.
     */
    private fun firstCleanEntryDescending(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? =
        pages.asReversed().flatMap { it.data.asReversed() }.firstOrNull {
            !it.conversationEntry.isDirty
        }

    private fun firstCleanEntryAscending(pages: List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>): DatabaseConversationEntryWithRelated? =
        pages.flatMap { it.data }.firstOrNull {
            !it.conversationEntry.isDirty
        }
}
