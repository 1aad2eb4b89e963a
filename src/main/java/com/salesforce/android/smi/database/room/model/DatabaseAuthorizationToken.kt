package com.salesforce.android.smi.database.room.model

/**
 * The stored authorization token; one row per authentication mode, keyed by isAuthenticated.
 */
data class DatabaseAuthorizationToken(
    val jwt: String,
    val refreshToken: String,
    val lastEventId: String = "0",
    val isAuthenticated: Boolean = false
)
