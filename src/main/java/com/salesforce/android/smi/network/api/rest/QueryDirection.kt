package com.salesforce.android.smi.network.api.rest

/** Order in which a page of conversation entries is requested: newest first or oldest first. */
enum class QueryDirection {
    Ascending,
    Descending,
}
