/*
 * Ties DatabaseCitedInlineMetadata to UpsertBaseDao as a Room DAO; CitedInlineMetadataDao_Impl
 * supplies the statements behind it.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata

@Dao
abstract class CitedInlineMetadataDao : UpsertBaseDao<DatabaseCitedInlineMetadata>()
