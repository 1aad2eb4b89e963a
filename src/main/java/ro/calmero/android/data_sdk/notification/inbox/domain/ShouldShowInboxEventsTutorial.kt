package ro.calmero.android.data_sdk.notification.inbox.domain

data object ShouldShowInboxEventsTutorial : InboxRequest()
