/*
 * Wraps one picked photo uri in an Attachment with its resolver MIME type and sends it as a list
 * to the callback; a null uri sends an empty list.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

internal fun handlePhotoPick(
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    uri: Uri?,
    context: Context,
) {
    val attachments = uri?.let { safeUri ->
        Attachment(safeUri, context.contentResolver.getType(safeUri))
    }.let { attachment ->
        listOfNotNull(attachment)
    }
    onAttachmentsUpdated(attachments)
}
