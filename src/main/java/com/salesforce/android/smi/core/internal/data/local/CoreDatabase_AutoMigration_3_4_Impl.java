package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// What changed between schema versions 3 and 4 is not recorded anywhere in these sources, so this
// step runs no statements.
final class CoreDatabase_AutoMigration_3_4_Impl extends Migration {
  public CoreDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
  }
}
