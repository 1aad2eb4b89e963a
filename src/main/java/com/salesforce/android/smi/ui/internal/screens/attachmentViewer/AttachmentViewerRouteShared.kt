package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** What the attachment viewer shares with the chat feed. */
interface AttachmentViewerRouteShared {
    val attachments: Flow<List<FileAsset>>
}
