package com.salesforce.android.smi.ui.internal.screens.prechat

/** How the pre-chat screen is shown; the names match those of the pre-chat modes. */
internal enum class PreChatViewMode {
    ConversationStart,
    SessionStart,
    SubmissionReceipt,
}
