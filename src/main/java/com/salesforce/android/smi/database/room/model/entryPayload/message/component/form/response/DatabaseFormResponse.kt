package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/**
 * DatabaseFormResponse is a data base object that represents a part of a [DatabaseConversationEntryPayload]
 * and an extension of a [DatabaseConversationEntry] with the [ConversationEntryType.FormResponse]
 * [DeliveryMessageType.NotifyClient] type.
 *
 * This data base object is the representation of the [FormResponse]
 */
@Entity(tableName = "form_response")
class DatabaseFormResponse(

    /**
     * This is the parent entryId that contains the response payload.
     * This id is important for referencing the target conversation entry from the data base layer
     * where appropriate. It can only accept references to [DatabaseConversationEntry] entities.
     */
    @PrimaryKey @ColumnInfo(name = "entry_id", index = true) val parentEntryId: String,

    /**
     * @see FormResponse.resultType
     */
    @ColumnInfo(name = "result_type")
    val resultType: FormResult.FormResultType? = null,

    /**
     * @see FormResponse.result
     */
    @ColumnInfo(name = "form_title")
    val formTitle: String? = null,

    /**
     * @see FormResultPayload.inputValues
     */
    @ColumnInfo(name = "input_values")
    val inputValues: List<Map<String, Any>>? = null
)
