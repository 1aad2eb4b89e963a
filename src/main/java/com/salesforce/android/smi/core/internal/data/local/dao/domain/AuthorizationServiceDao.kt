/*
 * Saves, reads and updates Auth tokens, converting between the network Auth model and its database
 * form on the way in and out. Each public operation gets its token dao from authDao first and then
 * calls the matching dao method. The lock in authDao covers only getting the dao, so the dao calls
 * run afterwards, unlocked, in the caller's coroutine context.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.core.internal.data.mapper.mapToAuth
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseAuth
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.database.AuthorizationStore
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Stores auth tokens in the [AuthorizationDatabase], touching the [CoreDatabase] before each access.
 */
internal class AuthorizationServiceDao private constructor(
    val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthorizationStore {
    val logger: Logger = Logger.getLogger(TAG)

    private val mutex = Mutex()

    override suspend fun save(auth: Auth) =
        authDao().run {
            save(mapToDatabaseAuth(auth))
            // The result is the given auth's own isAuthenticated flag, not anything the dao save
            // returns.
            auth.isAuthenticated
        }

    override suspend fun read(id: Boolean): Auth? {
        return authDao().run {
            // A missing row stays null rather than being mapped.
            read(id)?.let { mapToAuth(it) }
        }
    }

    override suspend fun updateLastEventId(id: Boolean, lastEventId: String): Int {
        // The partial entity carries only the key and the new lastEventId, so other stored fields
        // stay as they are.
        val update = AuthorizationLastEventIdUpdate(id, lastEventId)
        return authDao().run {
            updateLastEventId(update)
        }
    }

    override suspend fun deleteUserVerificationToken() {
        authDao().run {
            deleteUserVerificationToken()
        }
    }

    /**
     * Under the mutex and on the IO dispatcher, reads all deployments from the CoreDatabase
     * (failures are only logged), then returns the AuthorizationDatabase token dao.
     */
    private suspend fun authDao(): AuthorizationTokenDao {
        // Callers queue on this mutex, so two calls never look up the databases at the same time.
        return mutex.withLock {
            withContext(ioDispatcher) {
                try {
                    val coreDatabaseAccessor = CoreDatabase.getInstance(appContext)
                    val deploymentDao = coreDatabaseAccessor.deploymentDao()
                    // The deployment list is thrown away; only making the access matters here.
                    deploymentDao.readAll()
                } catch (warning: Exception) {
                    logger.log(Level.WARNING, "CoreDatabase failure", warning)
                }

                AuthorizationDatabase.getInstance(appContext).authDao()
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build one, and it always uses
         * Dispatchers.IO.
         */
        fun create(context: Context) = AuthorizationServiceDao(context)

        private const val TAG = "AuthorizationServiceDao"
    }
}
