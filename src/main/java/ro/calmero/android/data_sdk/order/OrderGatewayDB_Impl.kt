/*
 * Implements OrderGatewayDB for Room. Its open delegate creates the voucher and voucher extra-info
 * tables and turns on foreign keys at each open. It also checks the tables on disk against the
 * expected columns, keys and indices, and rejects the schema on the first difference. The
 * invalidation tracker watches both tables, so observing queries see changes to either one. The
 * DAO is built lazily on the first voucherDao() call and reused after that.
 */
package ro.calmero.android.data_sdk.order

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao
import ro.calmero.android.data_sdk.order.voucher.local.VoucherDao_Impl

/**
 * The suppressions cover the unchecked generic casts in the converter and migration maps below.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class OrderGatewayDB_Impl : OrderGatewayDB() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to voucherDao() still share a
   * single VoucherDao_Impl bound to this database.
   */
  private val _voucherDao: Lazy<VoucherDao> = lazy {
    VoucherDao_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "aee4d4b74f29920620f0a7ed80ce0168", "0742a6c427a29dbed2c51a3eb74744a5") {
      // Runs only when the file is new or after a destructive rebuild. Both tables use IF NOT
      // EXISTS, so running it again leaves existing data alone.
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is a plain INTEGER primary key with no AUTOINCREMENT, so the stored id comes from the
        // entity, and inserting a second voucher with the same id clashes on the key. The last
        // nine columns are the only nullable ones; all others are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voucher_table` (`id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `info` TEXT NOT NULL, `value` REAL NOT NULL, `series` TEXT NOT NULL, `type` TEXT NOT NULL, `reportingType` INTEGER NOT NULL, `status` TEXT NOT NULL, `expired` INTEGER NOT NULL, `usable` INTEGER NOT NULL, `canceled` INTEGER NOT NULL, `validFromDate` TEXT NOT NULL, `validFromVisible` INTEGER NOT NULL, `validUntilDate` TEXT NOT NULL, `validUntilVisible` INTEGER NOT NULL, `usedOnDate` TEXT NOT NULL, `usedOnVisible` INTEGER NOT NULL, `canceledOnDate` TEXT NOT NULL, `canceledOnVisible` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `discountInfo` TEXT NOT NULL, `isApplied` INTEGER NOT NULL, `isAutoApplied` INTEGER NOT NULL, `savedVoucherText` TEXT NOT NULL, `notification_campaigniconUrl` TEXT, `notification_campaigninfo` TEXT, `notification_campaigntitle` TEXT, `notification_campaigndeeplink` TEXT, `notification_campaignbuttonTitle` TEXT, `campaign_linkdeeplink` TEXT, `campaign_linkdeeplinkLabel` TEXT, `notificationicon` TEXT, `notificationinfo` TEXT, PRIMARY KEY(`id`))")
        // Each extra-info row has its own auto-incremented id and points at a voucher through
        // voucherId. ON DELETE CASCADE means deleting voucher 7 also deletes every extra-info row
        // with voucherId 7, but only while foreign keys are on (see onOpen).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voucher_extra_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voucherId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, FOREIGN KEY(`voucherId`) REFERENCES `voucher_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexing voucherId lets lookups by voucher, and the cascade deletes from voucher_table,
        // find child rows without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_extra_info_table_voucherId` ON `voucher_extra_info_table` (`voucherId`)")
        // Room keeps the schema identity hash in this table and compares it on later opens to spot
        // a schema that does not match this code.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any earlier
        // value.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aee4d4b74f29920620f0a7ed80ce0168')")
      }

      // Used when Room rebuilds the database destructively; createAllTables then recreates both
      // tables empty.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `voucher_table`")
        connection.execSQL("DROP TABLE IF EXISTS `voucher_extra_info_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Clears any full-text-search sync triggers before a migration alters tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table it builds the expected TableInfo, reads the real one from the connection
      // and compares them. voucher_table is checked first, and the first mismatch returns a failed
      // result with Expected and Found text, so a later table's mismatch is not reported in that
      // run.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // In each Column the third argument is NOT NULL, the fourth is the position in the primary
        // key (1 for id, 0 for columns outside the key), and the fifth is the default value, here
        // always null.
        val _columnsVoucherTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVoucherTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("info", TableInfo.Column("info", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("value", TableInfo.Column("value", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("series", TableInfo.Column("series", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("reportingType", TableInfo.Column("reportingType", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("usable", TableInfo.Column("usable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("canceled", TableInfo.Column("canceled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("validFromDate", TableInfo.Column("validFromDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("validFromVisible", TableInfo.Column("validFromVisible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("validUntilDate", TableInfo.Column("validUntilDate", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("validUntilVisible", TableInfo.Column("validUntilVisible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("usedOnDate", TableInfo.Column("usedOnDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("usedOnVisible", TableInfo.Column("usedOnVisible", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("canceledOnDate", TableInfo.Column("canceledOnDate", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("canceledOnVisible", TableInfo.Column("canceledOnVisible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("campaignId", TableInfo.Column("campaignId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("discountInfo", TableInfo.Column("discountInfo", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("isApplied", TableInfo.Column("isApplied", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("isAutoApplied", TableInfo.Column("isAutoApplied", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("savedVoucherText", TableInfo.Column("savedVoucherText", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From here on the NOT NULL flag is false, matching the nine nullable columns in the
        // CREATE TABLE statement.
        _columnsVoucherTable.put("notification_campaigniconUrl",
            TableInfo.Column("notification_campaigniconUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notification_campaigninfo",
            TableInfo.Column("notification_campaigninfo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notification_campaigntitle",
            TableInfo.Column("notification_campaigntitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notification_campaigndeeplink",
            TableInfo.Column("notification_campaigndeeplink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notification_campaignbuttonTitle",
            TableInfo.Column("notification_campaignbuttonTitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("campaign_linkdeeplink",
            TableInfo.Column("campaign_linkdeeplink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("campaign_linkdeeplinkLabel",
            TableInfo.Column("campaign_linkdeeplinkLabel", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notificationicon",
            TableInfo.Column("notificationicon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherTable.put("notificationinfo",
            TableInfo.Column("notificationinfo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty because voucher_table declares no foreign keys and no indices; an
        // index added on disk alone would make the comparison fail.
        val _foreignKeysVoucherTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVoucherTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVoucherTable: TableInfo = TableInfo("voucher_table", _columnsVoucherTable,
            _foreignKeysVoucherTable, _indicesVoucherTable)
        // Reads the live column, key and index layout so it can be compared with the expected one.
        val _existingVoucherTable: TableInfo = TableInfo.read(connection, "voucher_table")
        if (!_infoVoucherTable.equals(_existingVoucherTable)) {
          // A failed result stops Room from opening the database; the message names the entity
          // class and prints both layouts.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |voucher_table(ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity).
              | Expected:
              |""".trimMargin() + _infoVoucherTable + """
              |
              | Found:
              |""".trimMargin() + _existingVoucherTable)
        }
        val _columnsVoucherExtraInfoTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsVoucherExtraInfoTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherExtraInfoTable.put("voucherId", TableInfo.Column("voucherId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherExtraInfoTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVoucherExtraInfoTable.put("description", TableInfo.Column("description", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVoucherExtraInfoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments run: referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, mirroring the FOREIGN KEY clause in createAllTables.
        _foreignKeysVoucherExtraInfoTable.add(TableInfo.ForeignKey("voucher_table", "CASCADE",
            "NO ACTION", listOf("voucherId"), listOf("id")))
        val _indicesVoucherExtraInfoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique, ascending index on voucherId; its name must match the CREATE INDEX statement
        // exactly, or validation fails.
        _indicesVoucherExtraInfoTable.add(TableInfo.Index("index_voucher_extra_info_table_voucherId",
            false, listOf("voucherId"), listOf("ASC")))
        val _infoVoucherExtraInfoTable: TableInfo = TableInfo("voucher_extra_info_table",
            _columnsVoucherExtraInfoTable, _foreignKeysVoucherExtraInfoTable,
            _indicesVoucherExtraInfoTable)
        val _existingVoucherExtraInfoTable: TableInfo = TableInfo.read(connection,
            "voucher_extra_info_table")
        if (!_infoVoucherExtraInfoTable.equals(_existingVoucherExtraInfoTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |voucher_extra_info_table(ro.calmero.android.data_sdk.order.voucher.local.data.VoucherExtraInfoLocalEntity).
              | Expected:
              |""".trimMargin() + _infoVoucherExtraInfoTable + """
              |
              | Found:
              |""".trimMargin() + _existingVoucherExtraInfoTable)
        }
        // Reached only when both tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables and no views are registered. Only the two named tables are watched, so a
   * write to either one re-triggers observers of that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "voucher_table",
        "voucher_extra_info_table")
  }

  /**
   * The true flag tells Room the tables carry foreign keys, so it clears voucher_table and
   * voucher_extra_info_table together while keeping the voucherId reference consistent.
   */
  public override fun clearAllTables(): Unit {
    super.performClear(true, "voucher_table", "voucher_extra_info_table")
  }

  /**
   * Lists the converter classes VoucherDao_Impl needs so Room can check they are available when
   * the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(VoucherDao::class, VoucherDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations. An upgrade from an older version therefore has no migration path, and
   * the module's destructive fallback drops and recreates the tables.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily created DAO, so every caller gets the same instance.
   */
  public override fun voucherDao(): VoucherDao = _voucherDao.value
}
