package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

/** State of an attachment upload that a message update reports. */
enum class AttachmentUploadResultType {
    PendingAttachmentUploadResult,
    CompletedAttachmentUploadResult,
    ErrorAttachmentUploadResult,
}
