package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

/**
 * DAO for authorization tokens; a row is selected by whether it was last used authenticated.
 */
@Dao
internal abstract class AuthorizationTokenDao : UpsertBaseDao<DatabaseAuthorizationToken>() {

    /**
     * Null when no token of this kind is stored yet.
     */
    @Transaction
    @Query("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated = :isAuthenticated")
    abstract suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken?

    /**
     * Partial update that writes only the columns in AuthorizationLastEventIdUpdate, matched by
     * primary key.
     */
    @Transaction
    @Update(entity = DatabaseAuthorizationToken::class)
    abstract suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int

    /**
     * Deletes the authenticated row, which holds the token of the verified user.
     */
    @Transaction
    @Query("DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated = 1")
    abstract suspend fun deleteUserVerificationToken()
}
