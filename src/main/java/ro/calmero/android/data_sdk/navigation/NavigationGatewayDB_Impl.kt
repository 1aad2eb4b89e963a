/*
 * Implements NavigationGatewayDB on Room: it creates, validates and drops story_table, tracks
 * changes to that table and hands out one lazily created StoryDao. When the file is opened, Room
 * calls createAllTables on first creation, then onValidateSchema to confirm that the table on disk
 * matches the expected columns, then onOpen to start invalidation tracking. No auto-migrations are
 * declared, so version changes depend on the builder's migration settings.
 */
package ro.calmero.android.data_sdk.navigation

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.navigation.story.local.StoryDao
import ro.calmero.android.data_sdk.navigation.story.local.StoryDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class NavigationGatewayDB_Impl : NavigationGatewayDB() {
  /**
   * Created on the first storyDao() call and reused after that, so every caller shares one DAO
   * bound to this database.
   */
  private val _storyDao: Lazy<StoryDao> = lazy {
    StoryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version, and the first string is the identity hash that is
    // also written into room_master_table below, which Room compares on later opens to detect
    // schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "6a06e733401ee5039417383acfef7983", "2e3b13353b9c23164b3e26970a03d730") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and id is the sole primary key, and these names and types must
        // match the table info checked in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_table` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `position` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a06e733401ee5039417383acfef7983')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `story_table`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsStoryTable: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // a source flag; id has position 1 and every other column has 0, meaning it is not part of
        // the key.
        _columnsStoryTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsStoryTable.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
        _columnsStoryTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsStoryTable.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsStoryTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsStoryTable.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, 1))
        _columnsStoryTable.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, 1))
        _columnsStoryTable.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, 1))
        val _foreignKeysStoryTable: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
        val _indicesStoryTable: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
        val _infoStoryTable: TableInfo = TableInfo("story_table", _columnsStoryTable, _foreignKeysStoryTable, _indicesStoryTable)
        // Reads the actual table layout from SQLite and compares it as a whole, so any added,
        // missing or retyped column makes the check fail.
        val _existingStoryTable: TableInfo = read(connection, "story_table")
        if (!_infoStoryTable.equals(_existingStoryTable)) {
          return RoomOpenDelegate.ValidationResult(false, "story_table(ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity).\n" +
                  " Expected:\n" + _infoStoryTable + "\n" +
                  " Found:\n" + _existingStoryTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only story_table is tracked, with no shadow or view tables, so observers are notified only
    // for writes to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "story_table")
  }

  public override fun clearAllTables() {
    // The false argument tells Room that the table has no foreign keys, which matches the empty
    // set in onValidateSchema.
    super.performClear(false, "story_table")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lets Room check that the converters StoryDao_Impl requires have been supplied when the
    // database is built.
    _typeConvertersMap.put(StoryDao::class, StoryDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun storyDao(): StoryDao = _storyDao.value
}
