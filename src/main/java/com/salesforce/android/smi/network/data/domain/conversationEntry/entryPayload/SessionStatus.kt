package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** State of a messaging session, as reported by a session status change. */
enum class SessionStatus {
    Active,
    Ended,
}
