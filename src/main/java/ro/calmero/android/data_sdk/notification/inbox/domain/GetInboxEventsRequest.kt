package ro.calmero.android.data_sdk.notification.inbox.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetInboxEventsRequest(
    val customerId: String,
    override val ttl: TTL = TTL.Infinite,
) : InboxRequest(ttl)
