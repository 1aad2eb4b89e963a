package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/** The kind of routing that a routing result reports. */
enum class RoutingType {
    Initial,
    Transfer,
    Conference,
    Unknown,
}
