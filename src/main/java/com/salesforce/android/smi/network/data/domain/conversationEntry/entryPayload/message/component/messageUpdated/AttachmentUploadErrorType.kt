package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

/** Why an attachment upload failed. */
enum class AttachmentUploadErrorType {
    InternalServerError,
}
