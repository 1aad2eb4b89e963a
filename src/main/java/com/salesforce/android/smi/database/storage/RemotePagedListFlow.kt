/*
 * Builds a flow of paged conversation entries read from the local database, while a remote
 * mediator fetches more pages through the supplied function and stores them via saveEntries. Each
 * paging snapshot is joined with the latest outbound and inbound watermarks and mapped to domain
 * entries, and failures in that joined stream are caught.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.UUID

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalPagingApi::class)
internal fun InternalConversationEntryStore.remotePagedListFlow(
    conversationId: UUID,
    getConversationEntries: suspend (UUID, Int, Long?, QueryDirection) -> Result<List<ConversationEntry>>,
    pageSize: Int,
) = flow<Result<PagingData<ConversationEntry>>> {
    // The scope uses the collector's context, so the cachedIn cache lives only while this flow is
    // being collected.
    val scope = CoroutineScope(coroutineContext)
    val remoteMediator = ConversationEntryRemoteMediator(
        conversationId = conversationId,
        getConversationEntries = getConversationEntries,
        saveConversationEntries = { entries ->
            saveEntries(entries)
        },
    )

    // Derived sizes scale with pageSize; for example, 20 gives a prefetch distance of 40 and a
    // first load of 60.
    val pagingConfig = PagingConfig(
        pageSize = pageSize,
        prefetchDistance = pageSize * 2,
        enablePlaceholders = true,
        initialLoadSize = pageSize * 3
    )

    // combine emits again whenever either watermark changes, so the current pages are remapped
    // without reloading them.
    emitAll(
        combine(
            Pager(pagingConfig, null, remoteMediator) { coreDatabase.conversationEntryDao().readPagedList(conversationId) }.flow
                .cachedIn(scope),
            conversationStore.readOutboundWatermarkAsFlow(conversationId),
            conversationStore.readInboundWatermarkAsFlow(conversationId),
        ) { pagingData, convOutboundWatermark, convInboundWatermark ->
            combineEntries(pagingData, convOutboundWatermark, convInboundWatermark)
        }.catch { throwable ->
            handleRemotePagedListError(throwable)
        }
    )
}
