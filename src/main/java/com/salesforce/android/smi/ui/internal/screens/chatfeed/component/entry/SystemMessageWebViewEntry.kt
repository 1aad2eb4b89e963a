/*
 * Shows a system message as a remote rich link by passing entryId, title and a possibly null uri
 * straight to RichLinkEntry with isLocal fixed to false. The preview renders it inside SMITheme
 * with no uri.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
fun SystemMessageWebViewEntry(
    entryId: String,
    title: String,
    uri: Uri?,
) {
    RichLinkEntry(
        isLocal = false,
        entryId = entryId,
        title = title,
        uri = uri,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SystemMessageWebViewEntryPreview() {
    SMITheme {
        SystemMessageWebViewEntry(
            entryId = "1234",
            title = "Title Here",
            uri = null,
        )
    }
}
