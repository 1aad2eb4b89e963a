package ro.calmero.android.data_sdk.notification.inbox.domain

data class GetInboxEventsData(
    val inboxEventData: List<InboxEventData> = emptyList(),
)
