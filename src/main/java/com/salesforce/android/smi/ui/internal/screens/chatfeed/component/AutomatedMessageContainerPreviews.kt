/*
 * Compose design-time previews for two chat feed pieces: UnknownEntry called with false, and
 * AutomatedEntryContainer given an AutomatedEntryModel that wraps a PreviewTestData message entry
 * built with isAutomatedResponse = true.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry

@Preview
@Composable
private fun UnknownEntryPreview() {
    UnknownEntry(false)
}

@Preview
@Composable
private fun AutomatedEntryContainerPreview() {
    AutomatedEntryContainer(
        entry = InternalChatFeedEntry.AutomatedEntryModel(
            entry = PreviewTestData.messageEntry(
                isAutomatedResponse = true,
            ),
        ),
    )
}
