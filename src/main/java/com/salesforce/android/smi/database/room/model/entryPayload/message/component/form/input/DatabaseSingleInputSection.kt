package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

/**
 * DatabaseSingleInputSection is a data base object that represents a `singleInputSection`
 * payload [SingleInputSection]. Section input objects are parsed out because there are
 * different implementations.
 *
 * [DatabaseForm] via [DatabaseConversationEntryPayload] via [DatabaseConversationEntry].
 */
@Entity(tableName = "singleInputSection")
class DatabaseSingleInputSection(
    /**
     * This is the parent entry that contains the response payload.
     * This id is important for referencing the target conversation entry from the data base layer
     * where appropriate. It can only accept references to [DatabaseConversationEntry] entities.
     */
    @ColumnInfo(name = "entry_id", index = true)
    val parentEntryId: String,

    @ColumnInfo(name = "section_id")
    val nextSectionInputId: String?,

    @ColumnInfo(name = "is_final_section")
    val submitForm: Boolean?,

    @ColumnInfo(name = "section_type")
    val sectionType: InputSection.SectionType = InputSection.SectionType.SingleInputSection,

    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
