/*
 * Keeps one fixed composable that renders InputFieldAttachments with five content URIs and a
 * remembered no-op callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment

/**
 * The field is initialized once, when the object is first accessed. The lambda instance therefore
 * stays the same across recompositions, and its remember block keeps the same empty callback on
 * each pass.
 */
internal object ComposableSingletonsInputFieldAttachments {
    // Sample attachments of several mime types, including an invalid one.
    internal val `lambda$2094397881`: @Composable () -> Unit = {
        InputFieldAttachments(
            listOf(
                Attachment(Uri.parse("content://temp1"), "image/png"),
                Attachment(Uri.parse("content://temp2"), "application/pdf"),
                Attachment(Uri.parse("content://temp3"), "text/csv"),
                Attachment(Uri.parse("content://temp4"), "application/msword"),
                Attachment(Uri.parse("content://temp5"), "error")
            ),
            remember { {} }
        )
    }
}
