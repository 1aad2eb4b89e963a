/*
 * Supplies the Room database's behaviour for the recently viewed categories table: how to create,
 * drop, validate and clear it, and which DAO serves it. Room calls the open delegate when a
 * connection opens. On a new file it creates the table plus a room_master_table row holding the
 * identity hash; it then compares the live table layout with the one built from CategoryNew. The
 * invalidation tracker is told about the single table so Room can report writes to it. The DAO is
 * built on first request and reused afterwards.
 */
package ro.calmero.android.cleancode.categories_new.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.categories_new.data.source.local.CategoriesDao
import ro.calmero.android.cleancode.categories_new.data.source.local.CategoriesDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CategoriesRoom_Impl : CategoriesRoom() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to categoriesDao() still
   * share one CategoriesDao_Impl.
   */
  private val _categoriesDao: Lazy<CategoriesDao> = lazy {
    CategoriesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version must match the @Database version 1; the identity hash is also written to
    // room_master_table and compared on open to detect schema drift.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "5c1b6d0f3e2a4a8b9c7d1e0f2a3b4c5d", "9dd17f6190202118ecfedd195bfe36a6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types, NOT NULL flags and the composite key here must stay in step with the
        // TableInfo columns in onValidateSchema, or validation reports a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed_categories_table` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `sefName` TEXT NOT NULL, `url` TEXT NOT NULL, `image` TEXT, `deeplink` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `navRef` TEXT, `imageRes` INTEGER, `isAdultOnly` INTEGER NOT NULL, `hasUserAdultConsent` INTEGER NOT NULL, PRIMARY KEY(`id`, `sefName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again overwrites
        // the stored hash rather than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1b6d0f3e2a4a8b9c7d1e0f2a3b4c5d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; room_master_table is left in place. Used when the database
        // is rebuilt, as with the destructive fallback set in getDatabase.
        connection.execSQL("DROP TABLE IF EXISTS `recently_viewed_categories_table`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Readies the invalidation tracker on every opened connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRecentlyViewedCategoriesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, not-null flag and primary-key position. id is key column 1
        // and sefName key column 2, matching PRIMARY KEY(id, sefName); 0 marks a column outside
        // the key.
        _columnsRecentlyViewedCategoriesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("sefName", TableInfo.Column("sefName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("deeplink", TableInfo.Column("deeplink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("navRef", TableInfo.Column("navRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("imageRes", TableInfo.Column("imageRes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("isAdultOnly", TableInfo.Column("isAdultOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewedCategoriesTable.put("hasUserAdultConsent", TableInfo.Column("hasUserAdultConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty because the CREATE statement defines no foreign keys or indices.
        val _foreignKeysRecentlyViewedCategoriesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyViewedCategoriesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyViewedCategoriesTable: TableInfo = TableInfo("recently_viewed_categories_table", _columnsRecentlyViewedCategoriesTable, _foreignKeysRecentlyViewedCategoriesTable, _indicesRecentlyViewedCategoriesTable)
        // Reads the table's actual columns, keys and indices from the open connection.
        val _existingRecentlyViewedCategoriesTable: TableInfo = TableInfo.read(connection, "recently_viewed_categories_table")
        // Any difference, such as a column whose NOT NULL flag differs, yields a failed result
        // whose message prints the expected and found layouts.
        if (!_infoRecentlyViewedCategoriesTable.equals(_existingRecentlyViewedCategoriesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |recently_viewed_categories_table(ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew).
              | Expected:
              |""".trimMargin() + _infoRecentlyViewedCategoriesTable + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyViewedCategoriesTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only this one table is tracked; there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "recently_viewed_categories_table")
  }

  public override fun clearAllTables() {
    // The false argument tells Room the table has no foreign keys, so no foreign-key handling is
    // needed while clearing.
    super.performClear(false, "recently_viewed_categories_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO to the empty converter list from its companion, since it needs no type
    // converters.
    _typeConvertersMap.put(CategoriesDao::class, CategoriesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs or auto-migrations exist, so a version change relies on the
    // destructive fallback configured in getDatabase.
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun categoriesDao(): CategoriesDao = _categoriesDao.value
}
