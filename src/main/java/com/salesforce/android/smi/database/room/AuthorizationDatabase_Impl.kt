/*
 * Supplies the Room plumbing behind AuthorizationDatabase for its single
 * DatabaseAuthorizationToken table. Room gets the open delegate from createOpenDelegate. That
 * delegate creates the table on first creation, starts the invalidation tracker on every open, and
 * compares the on-disk table with the expected columns. The DAO is built lazily from this
 * instance. A column change must be mirrored in the CREATE TABLE text, the validation map, the
 * tracker and the clear list.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao_Impl

import kotlin.reflect.KClass

@Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * Built on the first authDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val _authorizationTokenDao: Lazy<AuthorizationTokenDao> = lazy {
    AuthorizationTokenDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches AuthorizationDatabase.DATABASE_VERSION, and the first hash is the same
    // literal written into room_master_table below, so the two must stay equal.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "011ff6707b1816ff75f2855ad308d145", "ebbdd03c4b5a55c8eb0b4ef569b55b66") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // isAuthenticated is the primary key, so the table holds at most one row per
        // isAuthenticated value; lastEventId and isAuthenticated take their defaults when an
        // insert omits them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, not only on creation, so change tracking for the token table is
        // ready before any observer is notified.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step touches the schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        // Column arguments are name, type, not-null, primary-key position (0 means not in the key)
        // and default value; they must agree with the CREATE TABLE text or validation fails.
        _columnsDatabaseAuthorizationToken.put("jwt", TableInfo.Column("jwt", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAuthorizationToken.put("refreshToken", TableInfo.Column("refreshToken",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAuthorizationToken.put("lastEventId", TableInfo.Column("lastEventId",
            "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY))
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", TableInfo.Column("isAuthenticated",
            "INTEGER", true, 1, "false", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: TableInfo = TableInfo("DatabaseAuthorizationToken",
            _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken,
            _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: TableInfo =
            read(connection, "DatabaseAuthorizationToken")
        // A mismatch, for example a lastEventId column without its '0' default, returns false with
        // both layouts in the message instead of accepting the file.
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |DatabaseAuthorizationToken(com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken).
              | Expected:
              |""".trimMargin() + _infoDatabaseAuthorizationToken + """
              |
              | Found:
              |""".trimMargin() + _existingDatabaseAuthorizationToken)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken")
  }

  public override fun clearAllTables() {
    // The false flag agrees with the empty foreign-key set declared in the schema check.
    super.performClear(false, "DatabaseAuthorizationToken")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AuthorizationTokenDao::class,
        AuthorizationTokenDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun authDao(): AuthorizationTokenDao = _authorizationTokenDao.value
}
