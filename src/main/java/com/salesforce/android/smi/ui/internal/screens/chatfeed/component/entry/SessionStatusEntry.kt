/*
 * Shows a session-status change in the chat feed. Only an Ended status produces output: a date
 * break with the ended label for the given timestamp. Any other status emits nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
fun SessionStatusEntry(
    timestamp: Long,
    status: SessionStatus,
) {
    // Any status other than Ended reaches the empty branch, so nothing is composed for it.
    when (status) {
        SessionStatus.Ended -> {
            DateBreakEntry(timestamp, false, R.string.smi_session_status_changed_ended)
        }

        else -> {}
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0x0f0f0f)
@Composable
private fun SessionStatusEntryPreview() {
    SMITheme {
        SessionStatusEntry(
            timestamp = 0L,
            status = SessionStatus.Ended,
        )
    }
}
