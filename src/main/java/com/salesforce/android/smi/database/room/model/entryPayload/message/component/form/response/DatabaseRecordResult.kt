package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * DatabaseRecordResult is a data base object that represents the contained records from a
 * [DatabaseFormResponse]. [FormResult.RecordSet] converts into one or many record result
 * objects. We keep a reference to the original payload.
 *
 * Relationship:
 * [DatabaseConversationEntry] [DatabaseConversationEntryPayload] [DatabaseFormResponse] via [DatabaseRecordResult]
 */
@Entity(tableName = "record_result")
class DatabaseRecordResult(
    /**
     * This is the parent [DatabaseFormResponse] delivered from the form response.
     */
    @PrimaryKey @ColumnInfo(name = "entry_id", index = true) val parentEntryId: String,

    /**
     * @see FormResult.RecordSet.recordReferenceId
     */
    @ColumnInfo val recordReferenceId: String,

    /**
     * @see FormResult.RecordSet.isCreated
     */
    @ColumnInfo val isCreated: Boolean,

    /**
     * At the conversion of a form it will be indicated if it was created or edited. This will
     * show the created result and show nothing when edited.
     */
    @ColumnInfo val resultMessage: String? = null
)
