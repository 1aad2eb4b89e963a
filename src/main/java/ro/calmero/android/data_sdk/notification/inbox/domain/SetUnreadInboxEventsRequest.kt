package ro.calmero.android.data_sdk.notification.inbox.domain

data class SetUnreadInboxEventsRequest(
    val show: Boolean,
    val unreadCount: Int,
) : InboxRequest()
