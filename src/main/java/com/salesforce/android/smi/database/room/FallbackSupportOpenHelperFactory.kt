/*
 * Extends SQLCipher's SupportOpenHelperFactory, which receives the password bytes, so that the
 * open helpers it creates can use a DestructiveCallback. When minDestructiveVersion is -1, create
 * passes the configuration through unchanged. Otherwise it rebuilds the configuration around a
 * wrapped callback.
 */
package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int = -1
) : SupportOpenHelperFactory(password) {
    companion object {
        private const val TAG = "FallbackSupportOpenHelperFactory"
    }

    private val logger = Logger.getLogger(TAG)

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $minDestructiveVersion")

        return super.create(
            when {
                // -1 is the default here and in DatabaseSingleton, so the wrapper is used only
                // when a caller asks for it.
                minDestructiveVersion != -1 -> wrapCallback(configuration)
                else -> configuration
            }
        )
    }

    /**
     * Copies the context, name, no-backup and data-loss-on-recovery settings, and replaces only
     * the callback with a DestructiveCallback around the original one.
     */
    private fun wrapCallback(configuration: SupportSQLiteOpenHelper.Configuration) =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .noBackupDirectory(configuration.useNoBackupDirectory)
            .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
            .callback(DestructiveCallback(
                configuration.name,
                minDestructiveVersion,
                configuration.callback
            ))
            .build()
}
