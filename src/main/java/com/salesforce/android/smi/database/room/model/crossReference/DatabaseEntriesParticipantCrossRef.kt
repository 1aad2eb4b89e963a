package com.salesforce.android.smi.database.room.model.crossReference

/**
 * Links one participant change row to the participant it names.
 */
data class DatabaseEntriesParticipantCrossRef(
    val unitId: Long,
    val subject: String
)
