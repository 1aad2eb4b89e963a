/*
 * Stores and loads authorization records, converting between the domain Auth and its database
 * form. Each public operation first gets the DAO through authDao(), which holds the mutex and, on
 * the IO dispatcher, reads the core database's deployment table before handing back the
 * authorization database's DAO. Instances come only from create, which always uses Dispatchers.IO.
 */
package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.core.internal.data.mapper.mapToAuth
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseAuth
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InternalAuthorizationStore private constructor(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AuthorizationStore {

    /**
     * Guards only the acquisition of the DAO; the DAO calls in save, read and the rest run after
     * the lock is released.
     */
    private val mutex = Mutex()

    /**
     * A getter, so getInstance is called again on every access instead of keeping a reference.
     */
    private val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)

    private val authorizationDatabase: AuthorizationDatabase
        get() = AuthorizationDatabase.getInstance(context)

    companion object {
        private const val TAG = "InternalAuthorizationStore"

        fun create(context: Context): InternalAuthorizationStore {
            return InternalAuthorizationStore(context)
        }
    }

    private val logger = Logger.getLogger(TAG)

    private suspend fun authDao(): AuthorizationTokenDao {
        return mutex.withLock {
            withContext(ioDispatcher) {
                // Read the core database first; a failure there is only logged.
                try {
                    coreDatabase.deploymentDao().readAll()
                } catch (t: Exception) {
                    logger.log(java.util.logging.Level.WARNING, "CoreDatabase failure", t)
                }

                // Only core database exceptions are swallowed above; a failure here reaches the
                // caller.
                authorizationDatabase.authDao()
            }
        }
    }

    /**
     * The result echoes the input's isAuthenticated flag rather than anything reported by the DAO,
     * and a DAO exception is not caught.
     */
    override suspend fun save(auth: Auth): Boolean {
        val authDao = authDao()

        authDao.save(mapToDatabaseAuth(auth))

        return auth.isAuthenticated
    }

    /**
     * Yields null when the DAO finds no record for the given flag.
     */
    override suspend fun read(fakeAuthenticated: Boolean): Auth? {
        return authDao().read(fakeAuthenticated)?.let { mapToAuth(it) }
    }

    override suspend fun updateLastEventId(
        fakeAuthenticated: Boolean,
        lastEventId: String
    ): Int {
        val update = AuthorizationLastEventIdUpdate(fakeAuthenticated, lastEventId)
        val authDao = authDao()
        // The DAO's Int result is returned unchanged.
        return authDao.updateLastEventId(update)
    }

    override suspend fun deleteUserVerificationToken() {
        val authDao = authDao()
        authDao.deleteUserVerificationToken()
    }
}
