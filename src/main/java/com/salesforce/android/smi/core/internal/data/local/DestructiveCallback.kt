/*
 * Wraps a SupportSQLiteOpenHelper.Callback so that each lifecycle step is logged under the
 * database name and then forwarded to the wrapped callback. onCreate, onUpgrade, onOpen and
 * onDowngrade run inside fallbackToDestructiveMigration, which on an exception may call this
 * class's onCorruption before rethrowing. onConfigure and onCorruption are forwarded directly. The
 * schema version given to the base class is taken from the wrapped callback.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
import java.util.logging.Level
import java.util.logging.Level.INFO
import java.util.logging.Level.WARNING
import java.util.logging.Logger

/**
 * This class provides a [SupportSQLiteOpenHelper.Callback] class that will fallback to
 * Corruption Handling when an error occurs.
 */
class DestructiveCallback(
    val name: String?,
    val minDestructiveVersion: Int,
    private val callback: Callback,
) : Callback(callback.version) {

    private val logger: Logger = Logger.getLogger(TAG)

    /** @inheritdoc */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(INFO, "onConfigure")
        // onConfigure is not wrapped, so an exception thrown here propagates without any
        // corruption handling.
        callback.onConfigure(db)
    }

    /** @inheritdoc */
    override fun onCreate(db: SupportSQLiteDatabase) = fallbackToDestructiveMigration(db) {
        log(INFO, "onCreate")
        callback.onCreate(db)
    }

    /** @inheritdoc */
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    /** @inheritdoc */
    override fun onOpen(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    /** @inheritdoc */
    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    /** @inheritdoc */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    /**
     * The lambda parameter shadows the wrapped-callback field, so callback.invoke() here runs the
     * passed block, not the delegate.
     */
    private fun fallbackToDestructiveMigration(db: SupportSQLiteDatabase, callback: () -> Unit) {
        try {
            callback.invoke()
        } catch (ex: Exception) {
            // Only databases at or above minDestructiveVersion are handed to the corruption handler;
            // the exception is rethrown to the caller in both cases.
            when (db.version >= minDestructiveVersion) {
                // Example: with minDestructiveVersion 3, a failure while db.version is 5 reaches
                // onCorruption, while a failure at version 2 is only logged.
                true -> {
                    log(WARNING, "Falling back to onCorruption callback: $ex")
                    // Calls this class's own override, so the WARNING log and the delegation to
                    // the wrapped callback's onCorruption both happen before the rethrow.
                    onCorruption(db)
                    throw ex
                }
                false -> {
                    log(WARNING, "Throwing exception: $ex")
                    throw ex
                }
            }
        }
    }

    /**
     * Prefixes each message with the database name; a null name prints as [null].
     */
    private fun log(level: Level, message: String) {
        logger.log(level, "[$name] $message")
    }

    companion object {
        private const val TAG = "DestructiveCallback"
    }
}
