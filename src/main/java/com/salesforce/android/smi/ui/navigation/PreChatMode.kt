package com.salesforce.android.smi.ui.navigation

import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination

/** When the pre-chat screen is shown: at the start of a conversation, of a session, or as a receipt. */
typealias PreChatMode = ChatFeedDestination.PreChat.PreChatMode
