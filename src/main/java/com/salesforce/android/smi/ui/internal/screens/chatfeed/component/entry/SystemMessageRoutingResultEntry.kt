/*
 * Renders a routing-result system message in the chat feed. A non-null string resource is picked
 * by failure type and drawn either as a labelled page break or as a plain text entry. The two
 * previews run test fixtures through the same entry point inside the theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun SystemMessageRoutingResultEntry(stringResource: SMIStringResource?, failureType: RoutingFailureType) {
    // A null stringResource renders nothing at all.
    stringResource?.let {
        // None and Unknown can still show secondaryText, but only through the text entry.
        when (failureType) {
            // Without secondary text the result is shown as a page break
            RoutingFailureType.None,
            RoutingFailureType.Unknown,
            -> if (stringResource.secondaryText == null) {
                TransferRequestedEntry(stringResource.primaryText)
            } else {
                SystemMessageTextEntry(stringResource.primaryText, secondaryText = stringResource.secondaryText)
            }

            // These three failure types show primaryText only, and any secondaryText is ignored.
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled,
            -> SystemMessageTextEntry(stringResource.primaryText)
        }
    }
}

@Composable
private fun TransferRequestedEntry(text: String) {
    PageBreak {
        Text(
            text = text,
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SystemMessageRoutingResultEntryPreview() {
    val entry = PreviewTestData.routingResultEntry
    // The preview expects the fixture's payload to be a RoutingResultPayload with non-null text;
    // otherwise the cast or the !! throws while rendering.
    val result = entry.payload as EntryPayload.RoutingResultPayload
    val failureType = result.failureType
    SMITheme {
        SystemMessageRoutingResultEntry(entry.getText()!!, failureType)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SystemMessageRoutingResultTransferEntryPreview() {
    // This preview uses a second fixture and follows the same cast-and-render path as the preview
    // above.
    val entry = PreviewTestData.routingResultTransferEntry
    val result = entry.payload as EntryPayload.RoutingResultPayload
    val failureType = result.failureType
    SMITheme {
        SystemMessageRoutingResultEntry(entry.getText()!!, failureType)
    }
}
