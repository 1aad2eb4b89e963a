/*
 * Creates an encrypted Room database through SingletonHolder from a Context. The creator loads
 * SQLCipher, builds the database name from an optional prefix and the device application id,
 * derives the password from that name and the device UUID, and hands both plus a
 * FallbackSupportOpenHelperFactory to the subclass's creator. Reading readableDatabase right away
 * makes the open callbacks run inside the try, so a failure deletes the database file before the
 * exception is rethrown. Every failure is logged and also passed to the replaceable onError hook.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.RoomDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.Device
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A minDestructiveVersion of -1 leaves the open-helper callbacks unwrapped; any other value turns
 * on the DestructiveCallback fallback in the factory.
 */
internal abstract class DatabaseSingleton<T : RoomDatabase>(
    val namePrefix: String? = null,
    creator: (context: Context, name: String, factory: SupportOpenHelperFactory) -> T,
    val minDestructiveVersion: Int = -1
) : SingletonHolder<T, Context>(
    creator = { context ->
        try {
            // This runs outside the inner try, so a library-load failure is logged by the outer
            // catch but never deletes the database file.
            LoadSystemLibrary.sqlCipher()

            try {
                val roomDatabase = creator(
                    context,
                    getDatabaseName(context, namePrefix),
                    createSupportFactory(
                        context,
                        namePrefix,
                        minDestructiveVersion
                    )
                )

                // force onOpen() to trigger
                roomDatabase.openHelper.readableDatabase

                // provide created database if no exception thrown in onOpen()
                roomDatabase
            } catch (ex: Exception) {
                // if something went wrong, delete database file to allow recovery
                deleteDatabaseFile(context, namePrefix)

                // Rethrowing means the caller never receives a database that failed to open; the
                // outer catch then logs the failure and reports it to onError.
                throw ex
            }
        } catch (ex: Exception) {
            log(namePrefix, Level.SEVERE, "Failed to create database", ex)
            throw ex
        }
    }
) {
    companion object {
        /**
         * Defaults to a no-op. Only log calls that carry an exception reach it, with the same
         * prefixed message that goes to the logger.
         */
        internal var onError: ((String, Exception?) -> Unit) = { _, _ -> }

        private const val TAG = "DatabaseSingleton"
        private val logger = Logger.getLogger(TAG)

        /**
         * Example: prefix "p" and application id "x" give "p-x", and no prefix gives "x". The same
         * name picks both the file and the password, so they stay in step.
         */
        private fun getDatabaseName(context: Context, namePrefix: String?): String {
            val device = uniqueDevice(context)
            return if (namePrefix == null) {
                device.deviceApplicationId
            } else {
                "$namePrefix-${device.deviceApplicationId}"
            }
        }

        private fun uniqueDevice(context: Context): Device =
            Device.getInstance(context.applicationContext)

        private fun createSupportFactory(
            context: Context,
            namePrefix: String?,
            minDestructiveVersion: Int
        ): SupportOpenHelperFactory =
            FallbackSupportOpenHelperFactory(
                generateSecretHash(
                    context,
                    getDatabaseName(context, namePrefix),
                    uniqueDevice(context).deviceUUID
                ),
                minDestructiveVersion
            )

        /**
         * The password is the UTF-8 bytes of the string hashStringWithHmac returns for the
         * database name and device UUID, so it changes if either input changes.
         */
        private fun generateSecretHash(
            context: Context,
            databaseName: String,
            target: String
        ): ByteArray {
            return EncryptionProvider.getInstance(context.applicationContext)
                .hashStringWithHmac(databaseName, target)
                .toByteArray(Charsets.UTF_8)
        }

        /**
         * Its own errors are logged and swallowed, so the original creation exception is the one
         * that gets rethrown.
         */
        private fun deleteDatabaseFile(context: Context, namePrefix: String?) {
            try {
                val databaseName = getDatabaseName(context, namePrefix)

                log(namePrefix, Level.WARNING, "Attempting to remove corrupted database file: $databaseName")
                val success: Boolean = context.deleteDatabase(databaseName)
                log(namePrefix, if (success) Level.INFO else Level.WARNING, "Database file deleted: $success")
            } catch (ex: Exception) {
                log(namePrefix, Level.WARNING, "Error while deleting corrupted database file", ex)
            }
        }

        /**
         * A null prefix is shown as "Core".
         */
        private fun log(namePrefix: String?, level: Level, message: String, ex: Exception? = null) {
            logger.log(level, "[${namePrefix ?: "Core"}] $message", ex)
            ex?.let {
                onError.invoke("[${namePrefix ?: "Core"}] $message", ex)
            }
        }
    }
}
