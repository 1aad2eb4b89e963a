package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/**
 * DatabaseFormError is a data base object that represents a [FormError]
 *
 * Relationships:
 * [DatabaseConversationEntry] [DatabaseConversationEntryPayload] [DatabaseFormResponse] via [DatabaseFormError]
 */
@Entity(tableName = "form_error")
class DatabaseFormError(
    /**
     * This is the parent [DatabaseFormResponse] delivered from the form response.
     */
    @PrimaryKey @ColumnInfo(name = "entry_id", index = true) val parentEntryId: String,

    /**
     * @see FormError.ErrorType
     */
    @ColumnInfo val errorType: FormError.ErrorType,

    /**
     * @see FormError.errorMessage
     */
    @ColumnInfo val errorMessage: String,

    /**
     * @see FormError.errorCode
     */
    @ColumnInfo val errorCode: String? = null
)
