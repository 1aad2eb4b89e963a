package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Adds the conversation's createdAt, lastActivityTimestamp and preChatSubmissionTimestamp columns:
// version 7 (see the 6 to 7 step) has none of them, and no other step up to 11 adds them.
final class CoreDatabase_AutoMigration_9_10_Impl extends Migration {
  public CoreDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Every auto migration drops the views first and recreates them at the end.
    db.execSQL("DROP VIEW DatabaseActiveParticipant");
    db.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `preChatSubmissionTimestamp` INTEGER DEFAULT NULL");
    db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC");
  }
}
