package ro.calmero.android.data_sdk.notification.inbox.local.data

data class GetUnreadInboxEventsDataLocalEntity(
    val status: Boolean = false,
    val unreadCount: Int = 0,
)
