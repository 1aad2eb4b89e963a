/*
 * Pages the conversation list from a remote query into local storage under the Paging 3 library.
 * The public load turns the load type into an offset and batch size. The private load calls
 * getConversations and hands the results to saveConversations, so the local source reloads. Paging
 * runs only forward, because PREPEND always reports the end. No state is held besides the two
 * injected callbacks.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger

@OptIn(ExperimentalPagingApi::class)
class ConversationRemoteMediator(
    private val getConversations: suspend (
        deviceId: UUID?,
        limit: Int,
        offset: Long?
    ) -> Result<List<Conversation>>,
    private val saveConversations: suspend (
        conversationList: List<Conversation>
    ) -> Unit
) : RemoteMediator<Int, DatabaseConversationWithRelated>() {

    companion object {
        val TAG = ConversationRemoteMediator::class.java.name
    }
    private val logger: Logger = Logger.getLogger(TAG)

    /**
     * LAUNCH_INITIAL_REFRESH makes the library run a REFRESH load as soon as paging starts, so the
     * list is always fetched remotely with a null offset first.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DatabaseConversationWithRelated>
    ): MediatorResult {

        val pages = state.pages
        logger.log(Level.INFO, "Load type: $loadType Pages loaded: ${pages.size}")

        val timestamp: Long? = when (loadType) {
            // Create the initial page
            LoadType.REFRESH -> {
                null
            }
            // Prepend more data above
            LoadType.PREPEND -> {
                // The return exits load at once: nothing is fetched above the first item, and
                // reporting the end stops further PREPEND calls.
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            // Append data below
            LoadType.APPEND -> {
                // The last loaded conversation's createdAt becomes the offset. With no loaded item
                // the offset is null, the same as in REFRESH.
                val item = state.lastItemOrNull()
                item?.conversation?.createdAt
            }
        }
        // REFRESH asks for initialLoadSize, which PagingConfig defaults to three times pageSize;
        // APPEND asks for pageSize.
        val limit = if (loadType == LoadType.REFRESH) {
            state.config.initialLoadSize
        } else {
            state.config.pageSize
        }

        return load(timestamp, limit)
    }

    private suspend fun load(
        timestamp: Long?,
        limit: Int
    ): MediatorResult {

        return try {
            logger.log(
                Level.INFO,
                "Querying conversations - | timestamp: $timestamp"
            )
            // deviceId is always passed as null.
            when (val result = getConversations.invoke(null, limit, timestamp)) {
                is Result.Success -> {
                    // first() and last() throw on an empty list, so a Success with no
                    // conversations is turned into an Error by the catch block.
                    logger.log(
                        Level.INFO,
                        "Query Success response: convos found - ${result.data.size} | start: ${result.data.first().createdAt} | end: ${result.data.last().createdAt}"
                    )
                    // Conversations are saved before Success is returned so the local source can
                    // reload them; endOfPaginationReached false allows further APPEND loads.
                    saveConversations(result.data)
                    MediatorResult.Success(
                        endOfPaginationReached = false
                    )
                }
                // Empty ends pagination, so no further APPEND is requested.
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
                    // Covers any Result subtype not matched above.
                    val error = MediatorResult.Error(Exception("Query unknown response"))
                    logger.log(Level.WARNING, error.throwable.message)
                    error
                }
            }
        } catch (error: Exception) {
            // Exceptions from either callback become MediatorResult.Error, so the library can
            // surface the failure and retry.
            logger.log(Level.WARNING, "MediatorError: ${error.message}")
            MediatorResult.Error(error)
        }
    }
}
