package ro.calmero.android.data_sdk.notification.inbox.domain

data class GetUnreadInboxEventsData(
    val status: Boolean = false,
    val unreadCount: Int = 0,
)
