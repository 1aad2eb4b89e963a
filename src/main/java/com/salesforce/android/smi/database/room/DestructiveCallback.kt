/*
 * Wraps a Room open-helper callback and forwards each event to it, logging each one under the
 * given name. onCreate, onUpgrade, onOpen and onDowngrade run inside
 * fallbackToDestructiveMigration. On failure, that method calls onCorruption when the database
 * version is at least minDestructiveVersion and rethrows in either case. onConfigure and
 * onCorruption are forwarded directly.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Passing the wrapped callback's version to the superclass keeps version checks the same as for
 * the unwrapped callback.
 */
internal class DestructiveCallback(
    val name: String?,
    val minDestructiveVersion: Int,
    private val callback: SupportSQLiteOpenHelper.Callback
) : SupportSQLiteOpenHelper.Callback(callback.version) {
    companion object {
        private const val TAG = "DestructiveCallback"
    }

    private val logger = Logger.getLogger(TAG)

    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(Level.INFO, "onConfigure")
        callback.onConfigure(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    /**
     * This is not guarded by the fallback, so an exception here propagates as is and cannot loop
     * back into this method.
     */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(Level.WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    private fun fallbackToDestructiveMigration(db: SupportSQLiteDatabase, block: () -> Unit) {
        try {
            block()
        } catch (ex: Exception) {
            when {
                // Example: with minDestructiveVersion 3, a failure on a version-5 database runs
                // onCorruption first, while on a version-2 database it is only logged. Both paths
                // rethrow, so the caller still sees the failure.
                db.version >= minDestructiveVersion -> {
                    log(Level.WARNING, "Falling back to onCorruption callback: $ex")
                    onCorruption(db)
                    throw ex
                }
                else -> {
                    log(Level.WARNING, "Throwing exception: $ex")
                    throw ex
                }
            }
        }
    }

    private fun log(level: Level, message: String) {
        logger.log(level, "[$name] $message")
    }
}
