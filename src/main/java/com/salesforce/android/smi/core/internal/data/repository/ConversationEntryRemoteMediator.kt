/*
 * Keeps the local store of one conversation's entries filled from the REST service as the Paging
 * library reaches the edges of the loaded list. The public load turns each paging request into an
 * anchor timestamp, a limit and a query direction, then the private load asks the service for
 * entries and saves any it gets through the repository. The paging source then reads those entries
 * back from the local store. An empty reply ends pagination in that direction, while error replies
 * and thrown exceptions become MediatorResult.Error.
 */
package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.internal.api.rest.RestService

import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
internal class ConversationEntryRemoteMediator(
    private val conversationId: UUID,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val restService: RestService
) : RemoteMediator<Int, DatabaseConversationEntryWithRelated>() {

    private val logger = Logger.getLogger(TAG)

    companion object {
        val TAG: String = ConversationEntryRemoteMediator::class.java.name
    }

    /**
     * Skipping the initial refresh means the pager first shows what is already stored, and remote
     * loads start only when a PREPEND or APPEND boundary is reached.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationEntryWithRelated>
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        // The anchor is the timestamp of the entry nearest the edge being extended that is not
        // flagged dirty. REFRESH has no anchor, so the query starts with a null timestamp, and the
        // timestamp is also null when every loaded entry is dirty.
        val timestamp = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> state.pages.firstCleanEntryAscending()
            LoadType.APPEND -> state.pages.firstCleanEntryDescending()
        }?.conversationEntry?.timestamp
        // With initialLoadSize 60 and pageSize 20, a refresh asks the service for 60 entries and
        // each later prepend or append asks for 20.
        val limit = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }

        return load(
            timestamp = timestamp,
            limit = limit,
            loadType
        )
    }

    /**
     * APPEND extends the end of the list and queries descending, the same as REFRESH, while
     * PREPEND extends the start and queries ascending from its anchor.
     */
    private fun getToQueryDirection(loadType: LoadType) = when (loadType) {
        LoadType.REFRESH,
        LoadType.APPEND -> QueryDirection.Descending
        LoadType.PREPEND -> QueryDirection.Ascending
    }

    private suspend fun load(
        timestamp: Long?,
        limit: Int,
        loadType: LoadType
    ): MediatorResult {
        return try {
            val direction = this.getToQueryDirection(loadType)
            logger.log(
                Level.INFO,
                "Querying entries - conversationId: $conversationId | " +
                    "timestamp: $timestamp | direction $direction"
            )
            when (
                val response = restService.getConversationEntries(
                    conversationId = conversationId,
                    limit = limit,
                    timestamp = timestamp,
                    queryDirection = direction
                )
            ) {
                is Result.Success -> {
                    logger.log(
                        Level.INFO,
                        "Query Success response: entries found - ${response.data.size} | " +
                            "start: ${
                                response.data.first().timestamp
                            } " +
                            "| end: ${response.data.last().timestamp}"
                    )
                    val retVal = response.data
                    // Fetched entries reach the pager only through this save, because the paging
                    // source reads the local store; the entries themselves are not returned here.
                    conversationEntryRepository.save(retVal, false)
                    // A non-empty page never ends pagination, even when it holds fewer than limit
                    // entries, so one more request is made at each end before an Empty reply stops
                    // it.
                    MediatorResult.Success(endOfPaginationReached = false)
                }

                Result.Empty -> {
                    logger.log(
                        Level.INFO,
                        "Query Empty response"
                    )
                    MediatorResult.Success(endOfPaginationReached = true)
                }

                is Result.Error -> {
                    logger.log(
                        Level.WARNING,
                        "Query Error response: ${response.exception.message}"
                    )
                    MediatorResult.Error(response.exception)
                }

                else -> {
                    // Any other Result variant is reported as a load error instead of a success.
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(
                        Level.WARNING,
                        "${error.throwable.message}"
                    )
                    error
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown while querying, logging or saving are turned into a mediator error
            // instead of propagating into the pager.
            logger.log(
                Level.WARNING,
                "MediatorError: ${ex.message}"
            )

            MediatorResult.Error(ex)
        }
    }

    /**
     * Walks from the last item of the last page backwards and returns the first entry not marked
     * dirty, which is the clean entry closest to the end of the loaded list, or null if there is
     * none.
     */
    private fun List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>.firstCleanEntryDescending(): DatabaseConversationEntryWithRelated? {
        return asReversed()
            .asSequence()
            .flatMap { page -> page.data.asReversed() }
            .firstOrNull { conversation -> !conversation.conversationEntry.isDirty }
    }

    /**
     * Walks from the first item of the first page forward and returns the clean entry closest to
     * the start of the loaded list, or null when no pages are loaded or every loaded entry is
     * dirty.
     */
    private fun List<PagingSource.LoadResult.Page<Int, DatabaseConversationEntryWithRelated>>.firstCleanEntryAscending(): DatabaseConversationEntryWithRelated? {
        return asSequence()
            .flatMap { page -> page.data }
            .firstOrNull { conversation -> !conversation.conversationEntry.isDirty }
    }
}
