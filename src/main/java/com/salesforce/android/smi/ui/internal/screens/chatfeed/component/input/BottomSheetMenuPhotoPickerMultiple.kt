/*
 * Maps every picked photo uri, in order, to an Attachment with the resolver's MIME type, which may
 * be null, and delivers the list in one call.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

internal fun handlePhotoPickMultiple(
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
