package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * The id is a fixed constant, so every pre-chat bubble reports the same entry id.
 */
@Composable
fun PreChatBubbleEntry() {
    MessageBubble(
        isLocal = true,
        entryId = PRE_CHAT_SUBMISSION_ID,
        content = {
            PreChatContent()
        },
    )
}

/** The label of the pre-chat receipt, which opens the submitted pre-chat form. */
@Composable
private fun PreChatContent() {
    Text(text = stringResource(R.string.smi_pre_chat_receipt_entry))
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
