package com.salesforce.android.smi.database.util

import com.salesforce.android.smi.network.api.rest.QueryDirection

/**
 * The timestamp bound that lets a list query in this direction start from the first entry: the
 * newest for [QueryDirection.Descending], the oldest for [QueryDirection.Ascending].
 */
internal val QueryDirection.toDefaultTimestamp: Long
    get() = when (this) {
        QueryDirection.Descending -> Long.MAX_VALUE
        QueryDirection.Ascending -> 0L
    }
