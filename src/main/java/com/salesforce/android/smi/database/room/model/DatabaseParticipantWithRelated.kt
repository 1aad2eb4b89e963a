/*
 * Wraps a participant with @Embedded so Room maps its columns into this result.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.Embedded

data class DatabaseParticipantWithRelated(
    @Embedded val participant: DatabaseParticipant
)
