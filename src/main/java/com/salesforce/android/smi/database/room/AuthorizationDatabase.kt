package com.salesforce.android.smi.database.room

import androidx.room.Room
import androidx.room.RoomDatabase

import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates and interacts with the Room implementation used to persist auth tokens.
 */
internal abstract class AuthorizationDatabase : RoomDatabase() {

    /**
     * Opens a database file named "auth" through the shared singleton; a schema version lower than
     * the installed one wipes and rebuilds the file instead of failing.
     */
    companion object : DatabaseSingleton<AuthorizationDatabase>(
        namePrefix = "auth",
        creator = { context, name, openHelperFactory ->
            Room.databaseBuilder(context.applicationContext, AuthorizationDatabase::class.java, name)
                .openHelperFactory(openHelperFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        },
        minDestructiveVersion = AuthorizationDatabase.DATABASE_VERSION

    ) {
        // Must match the version the generated open delegate passes to Room, currently 1.
        internal const val DATABASE_VERSION = 1
    }

    /**
     * Accessor for the authorization token Data Access Object.
     */
    abstract fun authDao(): AuthorizationTokenDao

    /**
     * Clear the cache.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher because clearing all tables blocks on disk work; returns this
        // database so calls can be chained.
        clearAllTables()
        this@AuthorizationDatabase
    }
}
