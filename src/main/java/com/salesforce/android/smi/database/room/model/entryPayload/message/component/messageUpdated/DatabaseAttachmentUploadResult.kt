package com.salesforce.android.smi.database.room.model.entryPayload.message.component.messageUpdated

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadErrorType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResultType
import java.util.UUID

data class DatabaseAttachmentUploadResult(
    val resultType: AttachmentUploadResultType,
    val referenceId: String? = null,
    val errorMessage: String? = null,
    val errorType: String? = null,
) {
    /**
     * Each nullable field is filled only for its matching subtype, so a Completed result stores
     * just its type and leaves the other three null. The UUID is stored as its string form and the
     * error type as its enum name.
     */
    constructor(result: AttachmentUploadResult) : this(
        resultType = result.resultType,
        referenceId = (result as? AttachmentUploadResult.Pending)?.referenceId?.toString(),
        errorMessage = (result as? AttachmentUploadResult.Error)?.errorMessage,
        errorType = (result as? AttachmentUploadResult.Error)?.errorType?.name
    )

    companion object {
        fun toDomainModel(
            databaseResult: DatabaseAttachmentUploadResult,
        ): AttachmentUploadResult {
            // The subtype to rebuild is chosen by resultType alone, not by which optional fields
            // happen to be set.
            return when (databaseResult.resultType) {
                AttachmentUploadResultType.CompletedAttachmentUploadResult -> AttachmentUploadResult.Completed()
                AttachmentUploadResultType.PendingAttachmentUploadResult ->
                    AttachmentUploadResult.Pending(
                        databaseResult.referenceId?.let {
                            // A missing or unparsable referenceId becomes a fresh random UUID
                            // instead of failing. For example, "abc" throws
                            // IllegalArgumentException and is replaced, so the rebuilt Pending no
                            // longer matches any earlier reference.
                            try {
                                UUID.fromString(it)
                            } catch (ex: IllegalArgumentException) {
                                UUID.randomUUID()
                            }
                        } ?: UUID.randomUUID()
                    )
                // The stored errorType must equal an enum constant's exact name, and a null
                // errorType falls back to InternalServerError.
                AttachmentUploadResultType.ErrorAttachmentUploadResult ->
                    AttachmentUploadResult.Error(
                        databaseResult.errorMessage,
                        databaseResult.errorType?.let { AttachmentUploadErrorType.valueOf(it) }
                            ?: AttachmentUploadErrorType.InternalServerError
                    )
            }
        }
    }
}
