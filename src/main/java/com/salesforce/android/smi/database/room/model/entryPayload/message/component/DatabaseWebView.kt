/*
 * Holds a stored web view's title, optional URIs and query and path parameter maps, tied to its
 * entry by parentEntryId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import android.net.Uri

data class DatabaseWebView(
    val id: String,
    val title: String,
    val uri: Uri? = null,
    val queryParams: Map<String,String>,
    val pathParams: Map<String,String>,
    val parentEntryId: String,
    val formattedUri: Uri? = null
)
