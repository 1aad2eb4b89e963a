/*
 * Room entity for a conversation participant, one row per subject.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * app defaults to "iamessage" and context to an empty string when not given.
 */
@Entity(tableName = "Participant")
data class DatabaseParticipant(
    @PrimaryKey
    val subject: String,
    val isLocal: Boolean,
    val app: String? = "iamessage",
    val role: String?,
    val context: String? = "",
    val displayName: String
)
