package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * The id is a fixed constant, so every pre-chat bubble reports the same representativeId. The
 * empty status slot means no status is shown under the bubble.
 */
@Composable
fun PreChatBubbleEntry() {
    MessageBubble(
        isContentChoice = true,
        representativeId = PRE_CHAT_SUBMISSION_ID,
        content = {
            PreChatContent()
        },
        status = {
        },
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0x0f0f0f)
@Composable
private fun PreChatBubbleEntryPreview() {
    SMITheme {
        PreChatBubbleEntry()
    }
}

private const val PRE_CHAT_SUBMISSION_ID = "PRE_CHAT_SUBMISSION"
