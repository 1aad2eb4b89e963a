package com.salesforce.android.smi.core.internal.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// What changed between schema versions 4 and 5 is not recorded anywhere in these sources, so this
// step runs no statements.
final class CoreDatabase_AutoMigration_4_5_Impl extends Migration {
  public CoreDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
  }
}
