package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component

import android.net.Uri

/**
 * A database object for information relating to a web view message item.
 */
data class DatabaseWebView(
    val id: String,
    val title: String,
    val uri: Uri? = null,
    val queryParams: Map<String, String>,
    val pathParams: Map<String, String>,
    val parentEntryId: String,
    val formattedUri: Uri? = null
)
