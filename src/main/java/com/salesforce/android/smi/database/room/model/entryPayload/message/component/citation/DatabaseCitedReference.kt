package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem

/**
 * The owning citation's id is the primary key, as a citation has one cited reference.
 */
@Entity(tableName = "cited_reference")
data class DatabaseCitedReference(
    @PrimaryKey @ColumnInfo(name = "parent_id", index = true) val parentId: Long,
    @ColumnInfo(name = "cited_reference_type") val citedReferenceType: CitedReferenceType,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "record_id") val recordId: String?,
    @ColumnInfo(name = "label") val label: String?,
)

internal fun CitedReference.asEntity(parentId: Long): DatabaseCitedReference = when (this) {
    is CitedReference.LinkCitedReference -> DatabaseCitedReference(
        parentId = parentId,
        citedReferenceType = citedReferenceType,
        url = link.url,
        recordId = recordId,
        label = label,
    )
}

/**
 * Only the link url is stored, so the link title is rebuilt from the label, or the url without one.
 */
internal fun DatabaseCitedReference.asModel(): CitedReference = when (citedReferenceType) {
    CitedReferenceType.Link -> CitedReference.LinkCitedReference(
        link = LinkItem(url, TitleItem.TitleLinkItem(label ?: url)),
        label = label,
        recordId = recordId,
    )
}
