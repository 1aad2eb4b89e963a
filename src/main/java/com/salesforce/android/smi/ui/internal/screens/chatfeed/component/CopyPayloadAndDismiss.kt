/*
 * Copies a string to the Compose clipboard as plain text, then calls the dismiss callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.toClipEntry

private suspend fun copyPayloadAndDismiss(
    copyPayload: String,
    clipboard: Clipboard,
    onDismiss: () -> Unit,
) {
    // The payload is used as both the clip label and its text.
    val clipEntry = ClipData.newPlainText(copyPayload, copyPayload).toClipEntry()
    clipboard.setClipEntry(clipEntry)
    onDismiss()
}
