/*
 * Turns the uri that launchCamera stored in the shared state into a list of zero or one Attachment
 * and passes it to the callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

internal fun handleCameraCapture(
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    cameraImageUri: MutableState<Uri?>,
    context: Context,
) {
    val attachments = cameraImageUri.value?.let { uri ->
        Attachment(uri, context.contentResolver.getType(uri))
    }.let { attachment ->
        listOfNotNull(attachment)
    }
    onAttachmentsUpdated(attachments)
    // Cleared after delivery so a later call does not send the same uri again.
    cameraImageUri.value = null
}
