/*
 * Declares suspending persistence of Auth results, where reads and last event id updates both take
 * a readOnlyAnonymous flag.
 */
package com.salesforce.android.smi.database

import com.salesforce.android.smi.network.data.domain.auth.Auth

interface AuthorizationStore {

    suspend fun save(authResult: Auth): Boolean

    suspend fun read(readOnlyAnonymous: Boolean): Auth?

    suspend fun updateLastEventId(readOnlyAnonymous: Boolean, eventId: String): Int

    suspend fun deleteUserVerificationToken()
}
