/*
 * Holds a network error's message and code; either may be null.
 */
package com.salesforce.android.smi.database.room.model

data class DatabaseNetworkError(
    val errorMessage: String?,
    val errorCode: Int?
)
