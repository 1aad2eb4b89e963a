package com.salesforce.android.smi.core.internal.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator

/**
 * Creates a [Pager] with a paging configuration derived from the page size,
 * optionally backed by a [RemoteMediator].
 */
@OptIn(ExperimentalPagingApi::class)
internal class PagingDataFactory<T : Any> {
    fun createPager(
        pageSize: Int,
        remoteMediator: RemoteMediator<Int, T>? = null,
        pagingSourceFactory: () -> PagingSource<Int, T>,
    ): Pager<Int, T> {

        // With pageSize 20, the first load reads 60 items and a new page is requested when 40
        // items remain before the loaded edge.
        val config = PagingConfig(
            pageSize = pageSize,
            // If user starts scrolling and hits this offset, trigger another load via PagingSource::load
            prefetchDistance = 2 * pageSize,
            // enable placeholders
            enablePlaceholders = true,
            initialLoadSize = 3 * pageSize
        )
        // Without a mediator the pager pages only over the local source.
        return if (remoteMediator != null) {
            Pager(
                config = config,
                remoteMediator = remoteMediator,
                pagingSourceFactory = pagingSourceFactory
            )
        } else {
            Pager(
                config = config,
                pagingSourceFactory = pagingSourceFactory
            )
        }
    }
}
