package ro.calmero.android.data_sdk.favorites

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.favorites.local.FavoritesDao
import ro.calmero.android.data_sdk.favorites.local.FavoritesDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class FavoritesGatewayDB_Impl : FavoritesGatewayDB() {
  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "a58643c00ed410134259c8efd952fe6f", "aa63cc59b7125d427f2618140a6bdc9e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites_table` (`pnk` TEXT NOT NULL, PRIMARY KEY(`pnk`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a58643c00ed410134259c8efd952fe6f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favorites_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsFavoritesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoritesTable.put("pnk", TableInfo.Column("pnk", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoritesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoritesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoritesTable: TableInfo = TableInfo("favorites_table", _columnsFavoritesTable,
            _foreignKeysFavoritesTable, _indicesFavoritesTable)
        val _existingFavoritesTable: TableInfo = read(connection, "favorites_table")
        if (!_infoFavoritesTable.equals(_existingFavoritesTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorites_table(ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity).
              | Expected:
              |""".trimMargin() + _infoFavoritesTable + """
              |
              | Found:
              |""".trimMargin() + _existingFavoritesTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "favorites_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FavoritesDao::class, FavoritesDao_Impl.getRequiredConverters())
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

  public override fun favoritesDao(): FavoritesDao = _favoritesDao.value
}
