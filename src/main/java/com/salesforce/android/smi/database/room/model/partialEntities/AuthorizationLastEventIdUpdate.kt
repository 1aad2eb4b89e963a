/*
 * Holds an authentication flag together with the last event id.
 */
package com.salesforce.android.smi.database.room.model.partialEntities

data class AuthorizationLastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String
)
