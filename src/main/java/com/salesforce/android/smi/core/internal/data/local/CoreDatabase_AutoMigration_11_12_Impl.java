/*
 * Moves a Room database from schema version 11 to 12, then hands the database to a Migration11to12
 * spec. The participant view is dropped before the tables change and recreated afterwards together
 * with the new choices view. onPostMigrate runs after every statement here.
 */
package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.salesforce.android.smi.core.internal.data.local.migration.Migration11to12;

// Drops the client menu tables, adds optionValue to DatabaseOptionItem, adds the participant menu,
// carousel and carousel item tables, and the DatabaseChoicesResponse view.
final class CoreDatabase_AutoMigration_11_12_Impl extends Migration {
  /**
   * A new spec for each migration instance; its only use here is the onPostMigrate call at the
   * end.
   */
  private final AutoMigrationSpec callback = new Migration11to12();

  /**
   * Room picks this step for a database at version 11 that is opening at 12 or later.
   */
  public CoreDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // The view is dropped by name and recreated with the same SELECT once the table changes are
    // done.
    db.execSQL("DROP VIEW DatabaseActiveParticipant");
    // The rows of both client menu tables are discarded, not copied.
    db.execSQL("DROP TABLE `DatabaseClientMenu`");
    db.execSQL("DROP TABLE `DatabaseClientMenuOptionItemCrossRef`");
    // Existing option items read null in the new column.
    db.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL");
    // One participant menu row per conversation entry, deleted together with the entry.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // DatabaseCarousel is created before DatabaseItemWithInteractions, whose foreign key points at
    // it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Items get autoincrement ids, and a carousel can hold many of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)");
    db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
    // For each stored option choice, the view follows the choosing message's inReplyToMessageId to
    // the entry whose identifier matches it, and gives that entry's entryId as originalEntryId. A
    // choice whose message replies to nothing stored gives no row.
    db.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
    // Runs on the same database after the new views exist.
    callback.onPostMigrate(db);
  }
}
