/*
 * Pairs a Uri with an optional MIME type string.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri

internal data class Attachment(
    val uri: Uri,
    val mimeType: String?,
)
