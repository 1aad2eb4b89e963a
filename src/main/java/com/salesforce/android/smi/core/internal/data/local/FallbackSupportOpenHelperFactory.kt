/*
 * Builds SQLCipher open helpers from a password. When minDestructiveVersion is anything other than
 * -1, it rebuilds the configuration so that its callback is wrapped in DestructiveCallback. create
 * logs the request, then hands the SQLCipher factory either the configuration unchanged or the
 * wrapped copy.
 */
package com.salesforce.android.smi.core.internal.data.local

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * This [SupportOpenHelperFactory] will fallback to corruption handling whenever an exception occurs
 * and [minDestructiveVersion] is set.
 */
class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int = -1,
) : SupportOpenHelperFactory(password) {

    private val logger: Logger = Logger.getLogger(TAG)

    /** @inheritdoc */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $minDestructiveVersion")
        // Only the exact value -1 disables wrapping; any other value wraps, and with 0, a failure
        // at any database version of zero or more reaches onCorruption.
        return when (minDestructiveVersion) {
            // If the user didn't ask for a fallback, don't create the callback wrapper
            -1 -> super.create(configuration)
            else -> super.create(configuration.wrapCallback())
        }
    }

    /**
     * Only the context, name, no-backup flag and data-loss flag are copied; the original callback
     * is kept inside the wrapper.
     */
    private fun SupportSQLiteOpenHelper.Configuration.wrapCallback(): SupportSQLiteOpenHelper.Configuration {
        return SupportSQLiteOpenHelper.Configuration.builder(this.context)
            .name(this.name)
            .noBackupDirectory(this.useNoBackupDirectory)
            .allowDataLossOnRecovery(this.allowDataLossOnRecovery)
            .callback(DestructiveCallback(name, minDestructiveVersion, this.callback))
            .build()
    }

    companion object {
        private const val TAG = "FallbackSupportOpenHelperFactory"
    }
}
