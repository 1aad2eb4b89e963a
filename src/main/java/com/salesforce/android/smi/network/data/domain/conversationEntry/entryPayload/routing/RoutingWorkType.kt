package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

/** What happened to the work item that routing created. */
enum class RoutingWorkType {
    Assigned,
    Accepted,
    Declined,
    Closed,
    Cancelled,
    Transferred,
    TransferError,
    Unknown,
}
