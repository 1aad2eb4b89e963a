package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import java.util.UUID

/**
 * State of an attachment upload, as a message update reports it.
 */
sealed class AttachmentUploadResult(val resultType: AttachmentUploadResultType) {

    /** The upload is still going on; [referenceId] names it. */
    data class Pending(val referenceId: UUID) :
        AttachmentUploadResult(AttachmentUploadResultType.PendingAttachmentUploadResult)

    /** The upload finished. */
    class Completed : AttachmentUploadResult(AttachmentUploadResultType.CompletedAttachmentUploadResult) {
        override fun equals(other: Any?): Boolean = other is Completed
        override fun hashCode(): Int = resultType.hashCode()
    }

    /** The upload failed. */
    data class Error(val errorMessage: String?, val errorType: AttachmentUploadErrorType) :
        AttachmentUploadResult(AttachmentUploadResultType.ErrorAttachmentUploadResult)
}
