package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

/**
 * No primary key is declared here.
 */
@Entity(tableName = "cited_reference")
internal data class DatabaseCitedReference(
    @ColumnInfo(name = "parent_id", index = true) val parentId: Long,
    @ColumnInfo(name = "cited_reference_type") val citedReferenceType: CitedReferenceType,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "record_id") val recordId: String?,
    @ColumnInfo(name = "label") val label: String?,
)
