/*
 * Moves the Room database schema from version 11 to 12 on a single connection by running SQL
 * statements in a fixed order, then hands the connection to the spec's post-migrate hook. It drops
 * the old participant view and the two client-menu tables, adds a nullable column, creates the
 * menu, carousel and carousel-item tables, and creates both views afresh.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.salesforce.android.smi.core.internal.data.local.migration.Migration11to12

/**
 * Changes include:
 * - Create DatabaseParticipantMenu table
 * - Create DatabaseItemWithInteractions table
 * - Create DatabaseCarousel table
 * - Recreate DatabaseActiveParticipant view
 * - Create DatabaseChoicesResponse view
 * - Drop DatabaseClientMenu
 * - Drop DatabaseClientMenuOptionItemCrossRef
 * - Alter DatabaseOptionItem to add "optionValue"
 */
internal class CoreDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
    /**
     * Spec instance whose onPostMigrate is invoked only after every schema statement in migrate
     * has run.
     */
    private val callback: AutoMigrationSpec = Migration11to12()

    override fun migrate(connection: SQLiteConnection) {
        // The DROP statements have no IF EXISTS, so the connection must hold a version 11 schema
        // with this view and both tables, or the statement throws and the migration stops.
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL("DROP TABLE `DatabaseClientMenu`")
        connection.execSQL("DROP TABLE `DatabaseClientMenuOptionItemCrossRef`")
        // Rows already in the table get NULL for optionValue.
        connection.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // itemId uses AUTOINCREMENT, so SQLite never hands out the id of a deleted item again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The index on the foreign-key column lets cascading updates and deletes from
        // DatabaseCarousel find child rows without a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
        // SQLite fills the bare columns from the row that holds MAX(transcriptedTimestamp) in each
        // conversation and subject group. Example: an Add at time 1 and a Remove at time 5 give
        // the Remove row, which HAVING then excludes.
        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC")
        // Links each option cross-reference to the entry whose identifier equals its message's
        // inReplyToMessageId, which is returned as originalEntryId.
        connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        callback.onPostMigrate(connection)
    }
}
