/*
 * Renders a chat-feed notice that a participant joined or left, shown under a date break for the
 * entry's timestamp. The participant's avatar sits beside a one-line themed message built from the
 * name. Two previews render the join and leave forms with placeholder values.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation,
) {
    // The avatar-and-text row is passed as the content of DateBreakEntry along with the timestamp,
    // so the date break and the notice are laid out together.
    DateBreakEntry(timestamp, false) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        ) {
            ParticipantAvatar(name, roleType, size = SMIDimens.Icon.dp20)
            // Only Add picks the joined text; every other operation, Remove included, falls to the
            // left text. In both cases the name fills the string's placeholder.
            val message = when (operation) {
                ParticipantChangedOperation.Add ->
                    stringResource(R.string.smi_participant_changed_joined, name)

                else ->
                    stringResource(R.string.smi_participant_changed_left, name)
            }

            // The separator colour comes from the branding theme, but its alpha is forced to 1f,
            // so the text stays fully opaque even if the brand colour is translucent.
            Text(
                text = message,
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0x0f0f0f)
@Composable
private fun ParticipantChangedEntryPreview() {
    SMITheme {
        // With operation Add this preview takes the joined branch.
        ParticipantChangedEntry(
            timestamp = 0L,
            name = "Agent",
            roleType = ParticipantRoleType.Assistant,
            operation = ParticipantChangedOperation.Add,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0x0f0f0f)
@Composable
private fun ParticipantChangedEntrySinglePreview() {
    SMITheme {
        // Remove has no branch of its own, so this preview exercises the else case and shows the
        // left text.
        ParticipantChangedEntry(
            timestamp = 0L,
            name = "Agent",
            roleType = ParticipantRoleType.Assistant,
            operation = ParticipantChangedOperation.Remove,
        )
    }
}
