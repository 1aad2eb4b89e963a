/*
 * Compose design-time previews of a composed chat entry and its copy label. Each container preview
 * wraps a PreviewTestData entry in ComposedEntryModel and passes it to ComposedEntryContainer with
 * a default AttachmentConfiguration and empty callbacks, so taps do nothing. The four container
 * previews form a grid: two entry sources (the automated message entry and the shared entry), each
 * shown once with isLastInGroup at its default and once with it set to false.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Preview
@Composable
private fun ComposedEntryCopyTextPreview() {
    // Shows the copy-action label on its own, outside any container, so its string and padding can
    // be checked apart from an entry.
    Text(
        text = stringResource(id = R.string.smi_action_copy),
        modifier = Modifier.padding(
            horizontal = SMIDimens.Padding.dp4,
        ),
    )
}

@Preview
@Composable
private fun ComposedEntryPreview() {
    // Built from a message entry with isAutomatedResponse = true, and isLastInGroup left at
    // whatever default the model gives it.
    val chatEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(isAutomatedResponse = true))
    // remember keeps each empty lambda as the same instance across recompositions, so the
    // container is not handed new callbacks on every pass.
    @Suppress("EmptyFunctionBlock")
    ComposedEntryContainer(
        entry = chatEntry,
        attachmentConfiguration = AttachmentConfiguration(),
        navigateToAttachmentViewer = remember { {} },
        navigateToForm = remember { {} },
        onRetry = remember { {} },
        onSelection = remember { {} },
        onCancel = remember { {} },
    )
}

@Preview
@Composable
private fun ComposedEntryNotLastInGroupPreview() {
    val chatEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(isAutomatedResponse = true))
    // isLastInGroup is a mutable property set after construction. This preview covers false, which
    // the one above leaves at its default.
    chatEntry.isLastInGroup = false

    @Suppress("EmptyFunctionBlock")
    ComposedEntryContainer(
        entry = chatEntry,
        attachmentConfiguration = AttachmentConfiguration(),
        navigateToAttachmentViewer = remember { {} },
        navigateToForm = remember { {} },
        onRetry = remember { {} },
        onSelection = remember { {} },
        onCancel = remember { {} },
    )
}

@Preview
@Composable
private fun ComposedEntryTestDataPreview() {
    // Uses the shared PreviewTestData.entry instead of a message entry built with isAutomatedResponse = true.
    val chatEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry)

    // Uses the same no-op wiring as the previews above, so any difference on screen comes only
    // from the entry data.
    @Suppress("EmptyFunctionBlock")
    ComposedEntryContainer(
        entry = chatEntry,
        attachmentConfiguration = AttachmentConfiguration(),
        navigateToAttachmentViewer = remember { {} },
        navigateToForm = remember { {} },
        onRetry = remember { {} },
        onSelection = remember { {} },
        onCancel = remember { {} },
    )
}

@Preview
@Composable
private fun ComposedEntryTestDataNotLastInGroupPreview() {
    // apply sets isLastInGroup the same way as assigning it after construction.
    val chatEntry = InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.entry).apply {
        isLastInGroup = false
    }

    // Pairs with the preview above; isLastInGroup is already false when the container first reads
    // the entry.
    @Suppress("EmptyFunctionBlock")
    ComposedEntryContainer(
        entry = chatEntry,
        attachmentConfiguration = AttachmentConfiguration(),
        navigateToAttachmentViewer = remember { {} },
        navigateToForm = remember { {} },
        onRetry = remember { {} },
        onSelection = remember { {} },
        onCancel = remember { {} },
    )
}
