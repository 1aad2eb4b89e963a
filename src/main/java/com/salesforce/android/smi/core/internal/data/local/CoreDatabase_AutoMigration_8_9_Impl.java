/*
 * Moves an existing database from schema version 8 to version 9 by running fixed DDL statements
 * one after another. First it adds a column to an existing table. Then it creates the two menu
 * tables and their extra index. It ends by creating the view.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Adds the participant display name, the client menu tables and the DatabaseActiveParticipant view.
final class CoreDatabase_AutoMigration_8_9_Impl extends Migration {
  public CoreDatabase_AutoMigration_8_9_Impl() {
    // The pair (8, 9) tells Room to run this migration only for a database at version 8, and to
    // leave it at version 9.
    super(8, 9);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column, so every existing participant row
    // gets 'User' as its display name.
    db.execSQL("ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'");
    // Holds one menu row per participant subject. The cascades make a changed subject key update
    // its menu, and a deleted participant delete it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // The composite key stops one option from being linked twice to the same menu, and deleting a
    // menu cascades to its links.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // The primary key already serves lookups that start with subject, so this index covers lookups
    // by optionId alone.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)");
    // The database had no views before this version, so there is nothing to drop first.
    db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
  }
}
