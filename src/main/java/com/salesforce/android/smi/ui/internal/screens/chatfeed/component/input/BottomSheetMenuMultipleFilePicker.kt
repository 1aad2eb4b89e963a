/*
 * Wraps each picked uri, in order, in an Attachment with its content-resolver MIME type (null when
 * unknown) and passes the whole list to the callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

internal fun handleMultipleFilePicker(
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    uris: List<Uri>,
    context: Context,
) {
    val attachments = uris.map {
        Attachment(
            uri = it,
            mimeType = context.contentResolver.getType(it),
        )
    }
    onAttachmentsUpdated(attachments)
}
