package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** Why a message was sent, where the server gives a reason. */
enum class MessageReason {
    AutomatedResponse,
    Consent,
    Unknown,
}
