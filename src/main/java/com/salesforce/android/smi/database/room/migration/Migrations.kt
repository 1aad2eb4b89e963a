/*
 * Runs Room schema upgrades for three version steps, 7 to 8, 12 to 13 and 13 to 14, all exposed
 * through allMigrations. Each step begins its own transaction on the database Room hands in,
 * builds replacement tables, copies rows into them, then drops the old tables and renames the new
 * ones into place. The 7 to 8 step keeps only the newest token pair. The 12 to 13 step rekeys
 * option items by parent. The 13 to 14 step moves tokens into the separate AuthorizationDatabase
 * held by the instance, checks them and drops the local table. Instances are built from a Context
 * through the Factory companion.
 */
package com.salesforce.android.smi.database.room.migration

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking

/**
 * Only migration13to14 uses authDatabase; the context serves just to obtain the default
 * AuthorizationDatabase from its application context.
 */
internal class Migrations(
    context: Context,
    private val authDatabase: AuthorizationDatabase = AuthorizationDatabase.getInstance(context.applicationContext)
) {
    private val migration7to8 = object : Migration(7, 8) {
        private val TAG = "Migration7to8"

        private val logger = Logger.getLogger(TAG)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            // The new table's primary key is isAuthenticated, so it can hold at most one row per
            // isAuthenticated value; lastEventId defaults to '0'.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken`
                |(`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0',
                |`isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))""".trimMargin()
            )

            // Only the copy sits inside try; the finally block always drops the old table, renames
            // the new one and marks the transaction successful, so a failure while reading or
            // parsing is logged and the step still completes without copying the token.
            try {
                val jwtIndexCursor = db.query("SELECT jwt, refreshToken FROM DatabaseAuthorizationToken")
                val jwtColumnIndex = jwtIndexCursor.getColumnIndex("jwt")
                val refreshColumnIndex = jwtIndexCursor.getColumnIndex("refreshToken")
                var currentAuthToken: Auth? = null
                jwtIndexCursor.use {
                while (jwtIndexCursor.moveToNext()) {
                    // A null column yields null here, and getLatestJWT then skips the whole row.
                    val jwt = if (!jwtIndexCursor.isNull(jwtColumnIndex)) {
                        jwtIndexCursor.getString(jwtColumnIndex)
                    } else {
                        null
                    }
                    val refreshToken = if (!jwtIndexCursor.isNull(refreshColumnIndex)) {
                        jwtIndexCursor.getString(refreshColumnIndex)
                    } else {
                        null
                    }
                    // currentAuthToken carries the best candidate found so far across all rows of
                    // the cursor.
                    currentAuthToken = getLatestJWT(currentAuthToken, jwt, refreshToken)
                }
                }

                if (currentAuthToken != null) {
                    val values = ContentValues().apply {
                        put("jwt", currentAuthToken.rawJwt)
                        put("refreshToken", currentAuthToken.refreshToken)
                        put("lastEventId", "0")
                        put("isAuthenticated", false)
                    }
                    // At most one row is inserted, always with isAuthenticated false and
                    // lastEventId reset to "0".
                    db.insert("_new_DatabaseAuthorizationToken", SQLiteDatabase.CONFLICT_ROLLBACK, values)
                } else {
                    logger.log(Level.INFO, "No existing authorization tokens found")
                }

                logEndSuccess(logger)
            } catch (e: Exception) {
                logEndFailure(logger, e)
            } finally {
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")
                db.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")
                logEndTransaction(logger)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        // Returns a parsed Auth only when both strings are non-null and either nothing is held yet
        // or the new token's issuedAt is strictly later; otherwise the current choice stands. For
        // example, rows issued at 100 and then 200 keep the second, while two rows both issued at
        // 200 keep the first.
        private fun getLatestJWT(currentAuth: Auth?, jwt: String?, refreshToken: String?): Auth? {
            if (jwt != null && refreshToken != null) {
                val newAuth = Auth.parseJwt(jwt, refreshToken, isAuthenticated = false)
                if (currentAuth == null || newAuth.claims.issuedAt > currentAuth.claims.issuedAt) {
                    return newAuth
                }
            }
            return currentAuth
        }
    }

    /**
     * Option items become keyed by (optionId, parentId), so an option linked to several parents is
     * copied once per parent.
     */
    private val migration12to13 = object : Migration(12, 13) {
        private val TAG = "Migration12to13"

        private val logger = Logger.getLogger(TAG)

        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseOptionItem` (
                |`optionId` TEXT NOT NULL,
                |`title` TEXT,
                |`type` TEXT NOT NULL,
                |`sortId` INTEGER NOT NULL,
                |`optionValue` TEXT DEFAULT NULL,
                |`parentId` TEXT NOT NULL,
                |PRIMARY KEY(`optionId`,`parentId`)
                |)""".trimMargin()
            )
            // In this cross-reference table, parentId is a string that must equal the parentId
            // written on the matching option rows below.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `_new_DatabaseFormOptionItemCrossRef` (
                |`parentSectionId` INTEGER NOT NULL,
                |`parentId` TEXT NOT NULL,
                |PRIMARY KEY(`parentSectionId`,`parentId`),
                |FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE
                |)""".trimMargin()
            )
            // The table and index below start empty; no rows are copied into them.
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (
                |`itemId` INTEGER NOT NULL,
                |`parentId` TEXT NOT NULL,
                |PRIMARY KEY(`itemId`,`parentId`),
                |FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE
                |)""".trimMargin()
            )
            db.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId`
                |ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)""".trimMargin()
            )

            try {
                // The three inserts copy options through three different link tables; INSERT OR
                // REPLACE lets a later insert overwrite an earlier one with the same (optionId,
                // parentId). An option with no link in any of these tables is not copied and is
                // lost when the old table is dropped.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    |SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseOptionItemCrossRef.entryId as parentId
                    |FROM DatabaseOptionItem
                    |JOIN DatabaseOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseOptionItemCrossRef.optionId""".trimMargin()
                )

                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    |SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue, DatabaseFormOptionItemSelectionCrossRef.id as parentId
                    |FROM DatabaseOptionItem
                    |JOIN DatabaseFormOptionItemSelectionCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemSelectionCrossRef.optionId""".trimMargin()
                )

                // The parent key is built by text concatenation, so a section id of 5 becomes
                // 'FormOptionItemCrossRef5'; the insert below uses the same expression so both
                // tables agree on it.
                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseOptionItem (optionId, title, type, sortId, optionValue, parentId)
                    |SELECT DatabaseOptionItem.optionId as optionId, title, type, sortId, optionValue,
                    |    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    |FROM DatabaseOptionItem
                    |JOIN DatabaseFormOptionItemCrossRef ON DatabaseOptionItem.optionId=DatabaseFormOptionItemCrossRef.optionId""".trimMargin()
                )

                db.execSQL(
                    """INSERT OR REPLACE INTO _new_DatabaseFormOptionItemCrossRef (parentSectionId, parentId)
                    |SELECT DatabaseFormOptionItemCrossRef.parentSectionId,
                    |    'FormOptionItemCrossRef' || CAST(DatabaseFormOptionItemCrossRef.parentSectionId AS VARCHAR(255)) as parentId
                    |FROM DatabaseFormOptionItemCrossRef""".trimMargin()
                )

                // The old tables are dropped only after all copies succeed, because the copies
                // read from them.
                db.execSQL("DROP TABLE `DatabaseOptionItem`")
                db.execSQL("ALTER TABLE `_new_DatabaseOptionItem` RENAME TO `DatabaseOptionItem`")
                db.execSQL("DROP TABLE `DatabaseFormOptionItemCrossRef`")
                db.execSQL("ALTER TABLE `_new_DatabaseFormOptionItemCrossRef` RENAME TO `DatabaseFormOptionItemCrossRef`")
                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId`
                    |ON `DatabaseFormOptionItemCrossRef` (`parentId`)""".trimMargin()
                )

                logEndSuccess(logger)

                // If any statement throws, this line is skipped, the exception is rethrown, and
                // endTransaction rolls back everything since beginTransaction, including the
                // created tables.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logEndFailure(logger, e)
                throw e
            } finally {
                logEndTransaction(logger)
                db.endTransaction()
            }
        }
    }

    private val migration13to14 = object : Migration(13, 14) {
        private val TAG = "Migration13to14"

        private val logger = Logger.getLogger(TAG)

        // Reads every local token row, saves each into authDatabase, reads it back to verify it,
        // and drops the local table only once all rows pass.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.beginTransaction()
            logger.log(Level.INFO, "Migration transaction begin")

            try {
                val existingAuthTokenCursor =
                    db.query("SELECT jwt, refreshToken, isAuthenticated, lastEventId FROM DatabaseAuthorizationToken")
                val jwtIndex = existingAuthTokenCursor.getColumnIndex("jwt")
                val refreshTokenIndex = existingAuthTokenCursor.getColumnIndex("refreshToken")
                val isAuthenticatedIndex = existingAuthTokenCursor.getColumnIndex("isAuthenticated")
                val lastEventIdIndex = existingAuthTokenCursor.getColumnIndex("lastEventId")

                val savedAuthTokens = mutableListOf<DatabaseAuthorizationToken>()
                existingAuthTokenCursor.use {
                while (existingAuthTokenCursor.moveToNext()) {
                    val jwt = existingAuthTokenCursor.getString(jwtIndex)
                    val refreshToken = existingAuthTokenCursor.getString(refreshTokenIndex)
                    // isAuthenticated is stored as an integer; only 1 maps to true, and any other
                    // value maps to false.
                    val isAuthenticated = existingAuthTokenCursor.getInt(isAuthenticatedIndex) == 1
                    val lastEventId = existingAuthTokenCursor.getString(lastEventIdIndex)
                    savedAuthTokens.add(DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, isAuthenticated))
                }
                }

                logger.log(Level.INFO, "Migrate existing auth tokens: ${savedAuthTokens.size}")
                // Re-insert cached auth tokens into the Authorization database and validate them
                savedAuthTokens.forEach { authToken ->
                    logger.log(Level.INFO, "Migrate auth entry start")
                    // runBlocking waits for each DAO call to finish before the next step. The
                    // writes go through authDatabase rather than db, so they are outside db's
                    // transaction and are not undone if this migration later rolls back.
                    runBlocking {
                        authDatabase.authDao().save(authToken)
                    }
                    runBlocking {
                        // The row is read back by its isAuthenticated key; a missing row or any
                        // differing field throws IllegalStateException, which is logged and
                        // rethrown, leaving the local table in place. lastEventId is not compared.
                        val postMigrationDatabaseAuthToken =
                            checkNotNull(authDatabase.authDao().read(authToken.isAuthenticated))
                        check(postMigrationDatabaseAuthToken.isAuthenticated == authToken.isAuthenticated) {
                            "isAuthenticated"
                        }
                        check(postMigrationDatabaseAuthToken.jwt == authToken.jwt) {
                            "jwt"
                        }
                        check(postMigrationDatabaseAuthToken.refreshToken == authToken.refreshToken) {
                            "refreshToken"
                        }
                    }
                    logger.log(Level.INFO, "Migrate auth entry end")
                }

                logEndSuccess(logger)

                // The table is dropped only after every token has been saved and checked.
                db.execSQL("DROP TABLE `DatabaseAuthorizationToken`")

                db.setTransactionSuccessful()
            } catch (e: Exception) {
                logEndFailure(logger, e)
                throw e
            } finally {
                logEndTransaction(logger)
                db.endTransaction()
            }
        }
    }

    /**
     * Room picks each migration by its start and end versions, so the order of this array does not
     * decide which one runs.
     */
    val allMigrations: Array<Migration> = arrayOf(
        migration7to8,
        migration12to13,
        migration13to14
    )

    private fun logEndSuccess(logger: Logger) {
        logger.log(Level.INFO, "Migration end successful")
    }

    private fun logEndFailure(logger: Logger, e: Exception) {
        // Failures are logged at INFO level with only the exception message and no stack trace.
        logger.log(Level.INFO, "Migration failure: ${e.message}")
    }

    private fun logEndTransaction(logger: Logger) {
        logger.log(Level.INFO, "Migration transaction end")
    }

    /**
     * The lambda builds an instance from the Context, so authDatabase always takes its default
     * here.
     */
    companion object Factory : SingletonHolder<Migrations, Context>({ Migrations(it) })
}
