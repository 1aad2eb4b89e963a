/*
 * Fills the local store of conversations from the REST service for the Paging library, growing the
 * list only at its end. The public load picks an anchor creation time and a limit, and the private
 * load fetches conversations and saves them through the conversation repository, from which the
 * paging source reads them back. An empty reply ends pagination, while error replies and
 * exceptions become MediatorResult.Error.
 */
package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.internal.api.rest.RestService

import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
internal class ConversationRemoteMediator(
    private val conversationRepository: ConversationRepository,
    private val restService: RestService
) : RemoteMediator<Int, DatabaseConversationWithRelated>() {

    private val logger = Logger.getLogger(TAG)

    companion object {
        val TAG: String = ConversationRemoteMediator::class.java.name
    }

    override suspend fun initialize(): InitializeAction {
        // The pager triggers a REFRESH as soon as it starts, so conversations are requested from
        // the service at once rather than only at a list boundary.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationWithRelated>
    ): MediatorResult {
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${state.pages.size}")
        val timestamp = when (loadType) {
            LoadType.REFRESH -> null
            // Prepending is never fetched remotely: it returns at once with end of pagination, so
            // only appends and refreshes reach the service.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // APPEND anchors on the createdAt of the last loaded item; when nothing is loaded yet,
            // the timestamp is null, the same as REFRESH.
            LoadType.APPEND -> state.lastItemOrNull()
        }?.conversation?.createdAt
        // A refresh asks for initialLoadSize conversations and an append asks for pageSize, so
        // with 60 and 20 the first request fetches 60 and each later one 20.
        val limit = when (loadType) {
            LoadType.REFRESH -> state.config.initialLoadSize
            else -> state.config.pageSize
        }

        return load(
            timestamp = timestamp,
            limit = limit
        )
    }

    private suspend fun load(
        timestamp: Long?,
        limit: Int,
    ): MediatorResult {
        return try {
            logger.log(
                Level.INFO,
                "Querying conversations - " +
                    "| timestamp: $timestamp"
            )
            // Only the limit and the optional timestamp go to the service; no query direction is
            // passed, unlike in the entry query.
            when (
                val response = restService.getConversations(
                    limit = limit,
                    timestamp = timestamp
                )
            ) {
                is Result.Success -> {
                    logger.log(
                        Level.INFO,
                        "Query Success response: convos found - ${response.data.size} | " +
                            "start: ${
                                response.data.first().createdAt
                            } " +
                            "| end: ${response.data.last().createdAt}"
                    )
                    val retVal = response.data
                    conversationRepository.save(retVal)
                    // Only an Empty reply stops appending: any non-empty page, however short,
                    // reports that more may follow.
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
                    // Any other Result variant is reported as a load error.
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(
                        Level.WARNING,
                        "${error.throwable.message}"
                    )
                    error
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the query, the logging or the save end up here as a mediator error
            // instead of reaching the pager.
            logger.log(
                Level.WARNING,
                "MediatorError: ${ex.message}"
            )

            MediatorResult.Error(ex)
        }
    }
}
