/*
 * Converts each item of a paging stream of stored entries into a domain entry using the two
 * watermarks, and wraps the mapped stream in a success result.
 */
package com.salesforce.android.smi.database.storage

import androidx.paging.PagingData
import androidx.paging.map

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated

internal fun InternalConversationEntryStore.combineEntries(pagingData: PagingData<DatabaseConversationEntryWithRelated>, convOutboundWatermark: Long?, convInboundWatermark: Long?) = Result.Success(
    pagingData.map { mapRelatedEntry(it, convOutboundWatermark, convInboundWatermark) }
)
