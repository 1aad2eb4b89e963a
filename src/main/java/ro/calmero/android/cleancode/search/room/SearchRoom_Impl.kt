/*
 * Concrete SearchRoom that supplies Room with everything needed to open the file: an open delegate
 * that creates, drops and validates the single search_suggestions_table, an invalidation tracker
 * over that table, and a lazily made SearchDao_Impl. On a fresh file createAllTables builds the
 * table and records the identity hash, onValidateSchema compares the live table with the expected
 * columns, and onOpen starts change tracking. The hash passed to RoomOpenDelegate is the same one
 * written into room_master_table, and the columns in the CREATE statement mirror those checked in
 * onValidateSchema, so an entity change must update both together.
 */
package ro.calmero.android.cleancode.search.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.search.data.source.local.SearchDao
import ro.calmero.android.cleancode.search.data.source.local.SearchDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SearchRoom_Impl : SearchRoom() {
  /**
   * Created on the first searchDao call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still yield one DAO.
   */
  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 3 here matches the @Database version on SearchRoom; the first string is also the
    // value stored in room_master_table by createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "ef778092e7be48ffa1b72b177a39a022", "ec5b29b17a36cfd9dc7488f665f87a08") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // searchPK is the only primary key column, so no two rows can share it; besides it only
        // specialSuggestions is NOT NULL, and the url_ and category_ prefixed columns sit in this
        // same table with no foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_suggestions_table` (`name` TEXT, `deeplink` TEXT, `ref` TEXT, `image` TEXT, `specialSuggestions` INTEGER NOT NULL, `resealed` TEXT, `blackFridayLabel` TEXT, `searchPK` TEXT NOT NULL, `url_path` TEXT, `url_desktopBase` TEXT, `url_deeplink` TEXT, `url_label` TEXT, `category_id` INTEGER, `category_category_name` TEXT, `category_category_url_path` TEXT, `category_category_url_desktopBase` TEXT, `category_category_url_deeplink` TEXT, `category_category_url_label` TEXT, PRIMARY KEY(`searchPK`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running creation again
        // overwrites the stored hash instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef778092e7be48ffa1b72b177a39a022')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the data table is dropped; room_master_table stays, and its row is replaced when
        // the table is created again.
        connection.execSQL("DROP TABLE IF EXISTS `search_suggestions_table`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Hooks the invalidation tracker to this connection so observers of
        // search_suggestions_table learn about later writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo and compares it with what TableInfo.read finds in the file;
      // any difference in a column's name, type, NOT NULL flag or key position makes the open fail
      // with both descriptions in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchSuggestionsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchSuggestionsTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("ref", TableInfo.Column("ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("specialSuggestions", TableInfo.Column("specialSuggestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("resealed", TableInfo.Column("resealed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("blackFridayLabel", TableInfo.Column("blackFridayLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 1 marks searchPK as the first and only primary key column; every other
        // column uses 0, and only this column and specialSuggestions pass true for NOT NULL.
        _columnsSearchSuggestionsTable.put("searchPK", TableInfo.Column("searchPK", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("url_path", TableInfo.Column("url_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("url_desktopBase", TableInfo.Column("url_desktopBase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("url_deeplink", TableInfo.Column("url_deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("url_label", TableInfo.Column("url_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_id", TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_category_name", TableInfo.Column("category_category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_category_url_path", TableInfo.Column("category_category_url_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_category_url_desktopBase", TableInfo.Column("category_category_url_desktopBase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_category_url_deeplink", TableInfo.Column("category_category_url_deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsTable.put("category_category_url_label", TableInfo.Column("category_category_url_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchSuggestionsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Both sets are empty, so a foreign key or index present in the real table would fail
        // validation.
        val _indicesSearchSuggestionsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchSuggestionsTable: TableInfo = TableInfo("search_suggestions_table", _columnsSearchSuggestionsTable, _foreignKeysSearchSuggestionsTable, _indicesSearchSuggestionsTable)
        val _existingSearchSuggestionsTable: TableInfo = TableInfo.read(connection, "search_suggestions_table")
        if (!_infoSearchSuggestionsTable.equals(_existingSearchSuggestionsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_suggestions_table(ro.calmero.android.cleancode.search.data.model.response.SearchEntity).
              | Expected:
              |""".trimMargin() + _infoSearchSuggestionsTable + """
              |
              | Found:
              |""".trimMargin() + _existingSearchSuggestionsTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are mapped, so the tracker watches search_suggestions_table under
    // its own name only.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_suggestions_table")
  }

  public override fun clearAllTables() {
    // The false flag says the database has no foreign keys, matching the empty set in
    // onValidateSchema; only search_suggestions_table is emptied.
    super.performClear(false, "search_suggestions_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converters SearchDao_Impl needs are listed under SearchDao so Room can check that they
    // were supplied to the database.
    _typeConvertersMap.put(SearchDao::class, SearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so schema changes rely on manual migrations or the
    // destructive fallback set in SearchRoom.getDatabase.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun searchDao(): SearchDao = _searchDao.value
}
