package com.salesforce.android.smi.network.data.domain.conversation

/** Whether a conversation is still open or has been closed. */
enum class ConversationStatus {
    Open,
    Closed,
}
