/*
 * Implements the delivery Room database: it creates the locality, region and postal-code tables,
 * checks that their on-disk shape matches the entity definitions, and hands out one lazily built
 * DAO per table. Room drives it through the open delegate, whose hooks create, drop, validate and
 * open the schema. The same three table names appear in table creation, dropping, validation,
 * invalidation tracking and clearing, so adding or renaming a table means updating every one of
 * those lists.
 */
package ro.calmero.android.data_sdk.delivery

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao
import ro.calmero.android.data_sdk.delivery.location.local.LocalityDao_Impl
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao
import ro.calmero.android.data_sdk.delivery.location.local.PostalCodeDao_Impl
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao
import ro.calmero.android.data_sdk.delivery.location.local.RegionDao_Impl

public class DeliveryGatewayDB_Impl : DeliveryGatewayDB() {
  /**
   * DAOs are built from this database instance on first use; Kotlin's lazy is synchronized by
   * default, so concurrent first calls still yield a single instance.
   */
  private val _localityDao: Lazy<LocalityDao> = lazy {
    LocalityDao_Impl(this)
  }

  private val _regionDao: Lazy<RegionDao> = lazy {
    RegionDao_Impl(this)
  }

  private val _postalCodeDao: Lazy<PostalCodeDao> = lazy {
    PostalCodeDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 2 and two identity hashes; the first is the value written into
    // room_master_table below, and Room compares the stored value with these to detect a schema
    // that changed without a version bump.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "706ea5848ff8aaf42b09c1074a71afc2", "83b626290ee376c9c88b8a8656d602aa") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Region fields are stored inline with a region_ prefix and without NOT NULL, so a
        // locality row can exist with no region data.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locality_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `pickupPointsCount` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `region_id` INTEGER, `region_name` TEXT, `region_pickupPointsCount` INTEGER, `region_isFavorite` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `region_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `pickupPointsCount` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `postal_code_table` (`id` INTEGER NOT NULL, `subName` TEXT NOT NULL, `pickupPointsCount` INTEGER NOT NULL, `postalCodeValue` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room's own bookkeeping table, kept separate from the entity tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single such row when the
        // tables are created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '706ea5848ff8aaf42b09c1074a71afc2')")
      }

      // Drops only the entity tables; room_master_table stays and its row is overwritten when
      // createAllTables rebuilds the schema.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `locality_table`")
        connection.execSQL("DROP TABLE IF EXISTS `region_table`")
        connection.execSQL("DROP TABLE IF EXISTS `postal_code_table`")
      }

      // Sets up change tracking on the connection each time the database opens; the tracker built
      // in createInvalidationTracker depends on it.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any full-text-search sync triggers before migration steps alter tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No extra work is done after creation or after migration.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table's expected shape with the live one in a fixed order: locality, region,
      // postal code.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (1 for id, 0
        // otherwise), default value and origin; all must match what read finds.
        val _columnsLocalityTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalityTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("pickupPointsCount", TableInfo.Column("pickupPointsCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("regionName", TableInfo.Column("regionName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("zipCode", TableInfo.Column("zipCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The four embedded region columns are nullable, matching the CREATE TABLE statement
        // above.
        _columnsLocalityTable.put("region_id", TableInfo.Column("region_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("region_name", TableInfo.Column("region_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("region_pickupPointsCount",
            TableInfo.Column("region_pickupPointsCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalityTable.put("region_isFavorite", TableInfo.Column("region_isFavorite",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets mean that a foreign key or index present on disk makes
        // the comparison fail.
        val _foreignKeysLocalityTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalityTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalityTable: TableInfo = TableInfo("locality_table", _columnsLocalityTable,
            _foreignKeysLocalityTable, _indicesLocalityTable)
        // read loads the live table's columns, keys and indices from the connection.
        val _existingLocalityTable: TableInfo =
            read(connection, "locality_table")
        // The first mismatching table ends validation, and later tables are not checked; the
        // message embeds the expected and found descriptions so the differing column can be
        // spotted.
        if (!_infoLocalityTable.equals(_existingLocalityTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |locality_table(ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity).
              | Expected:
              |""".trimMargin() + _infoLocalityTable + """
              |
              | Found:
              |""".trimMargin() + _existingLocalityTable)
        }
        // Same check for region_table, which has no embedded columns.
        val _columnsRegionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegionTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionTable.put("pickupPointsCount", TableInfo.Column("pickupPointsCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRegionTable.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegionTable: TableInfo = TableInfo("region_table", _columnsRegionTable,
            _foreignKeysRegionTable, _indicesRegionTable)
        val _existingRegionTable: TableInfo = read(connection, "region_table")
        if (!_infoRegionTable.equals(_existingRegionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |region_table(ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity).
              | Expected:
              |""".trimMargin() + _infoRegionTable + """
              |
              | Found:
              |""".trimMargin() + _existingRegionTable)
        }
        // Same check for postal_code_table, the last one before success.
        val _columnsPostalCodeTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPostalCodeTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPostalCodeTable.put("subName", TableInfo.Column("subName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPostalCodeTable.put("pickupPointsCount", TableInfo.Column("pickupPointsCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPostalCodeTable.put("postalCodeValue", TableInfo.Column("postalCodeValue", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPostalCodeTable.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPostalCodeTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPostalCodeTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPostalCodeTable: TableInfo = TableInfo("postal_code_table",
            _columnsPostalCodeTable, _foreignKeysPostalCodeTable, _indicesPostalCodeTable)
        val _existingPostalCodeTable: TableInfo = read(connection, "postal_code_table")
        if (!_infoPostalCodeTable.equals(_existingPostalCodeTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |postal_code_table(ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity).
              | Expected:
              |""".trimMargin() + _infoPostalCodeTable + """
              |
              | Found:
              |""".trimMargin() + _existingPostalCodeTable)
        }
        // Reached only when all three tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No FTS shadow tables or views exist, so the tracker watches just the three entity tables named
   * here.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "locality_table", "region_table", "postal_code_table")
  }

  /**
   * Passing false means no foreign-key handling is done while clearing, which fits a schema with
   * no foreign keys; rows are deleted but the tables remain.
   */
  public override fun clearAllTables() {
    super.performClear(false, "locality_table", "region_table", "postal_code_table")
  }

  /**
   * Room uses this map to match the converters each DAO needs against those given to the database
   * builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LocalityDao::class, LocalityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionDao::class, RegionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PostalCodeDao::class, PostalCodeDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this and createAutoMigrations return empty collections and
   * upgrades rely on the builder's migration settings.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the cached DAO; the region and postal-code accessors follow the same rule.
   */
  public override fun localityDao(): LocalityDao = _localityDao.value

  public override fun regionDao(): RegionDao = _regionDao.value

  public override fun postalCodeDao(): PostalCodeDao = _postalCodeDao.value
}
