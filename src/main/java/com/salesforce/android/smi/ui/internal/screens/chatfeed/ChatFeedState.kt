/*
 * Holds the chat feed screen's state as one immutable value, gathering chat status, indicators,
 * counts and settings that the screen reads together.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * Being a data class, it gets structural equality and copy, so one field can change through copy
 * while the rest are kept; the four nullable fields must be null-checked by readers.
 */
internal data class ChatFeedState(
    val chatState: ChatFeedStateManager.ChatState,
    val openedTimestamp: Long,
    val attachmentConfiguration: AttachmentConfiguration,
    val progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    val queuePosition: ChatFeedEntry.ProgressIndicatorModel?,
    val unreadMessageCount: Int,
    val networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    val businessHours: Boolean,
    val openToEntryId: String?,
    val lastOutboundEntry: ChatFeedEntry?
)
