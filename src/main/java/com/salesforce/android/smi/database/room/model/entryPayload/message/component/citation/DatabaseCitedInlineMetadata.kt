/*
 * Stores each inline citation metadata item as its own row tied to an owning parent_id, with
 * mappers that turn domain items into rows and back.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedInlineMetadata

/**
 * The id defaults to 0 so Room generates it on insert, and parent_id is indexed for lookup by
 * parent.
 */
@Entity(tableName = "cited_inline_metadata")
data class DatabaseCitedInlineMetadata(
    @ColumnInfo(name = "parent_id", index = true) val parentId: Long,
    @ColumnInfo(name = "claim") val claim: CitationClaim?,
    @ColumnInfo(name = "cited_location_offset") val citedLocationOffset: Int,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long = 0L,
)

/**
 * Leaves id at 0, so each insert of a mapped item creates a new row.
 */
internal fun CitedInlineMetadata.asEntity(parentId: Long): DatabaseCitedInlineMetadata =
    DatabaseCitedInlineMetadata(parentId = parentId, claim = claim, citedLocationOffset = citedLocationOffset)

/**
 * Drops id and parentId and keeps only the claim and offset.
 */
internal fun DatabaseCitedInlineMetadata.asModel(): CitedInlineMetadata =
    CitedInlineMetadata(claim = claim, citedLocationOffset = citedLocationOffset)
