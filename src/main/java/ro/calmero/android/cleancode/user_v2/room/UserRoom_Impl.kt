/*
 * Implements the `UserRoom` database on Room's open-delegate API for four tables:
 * `user_address_table`, `emag_pay_table`, `form_field_table` and `buyBack_table`. When a
 * connection is opened at schema version 21, the delegate creates or drops those tables, checks
 * every column against the live schema with `TableInfo.read`, and hooks each connection into the
 * invalidation tracker. The same four table names appear in table creation, dropping, validation,
 * tracking and clearing, so adding, renaming or removing a table means editing all five places
 * together. Each DAO is created lazily from this database instance on its first accessor call and
 * is then reused.
 */
package ro.calmero.android.cleancode.user_v2.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local.BuyBackDao
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local.BuyBackDao_Impl
import ro.calmero.android.cleancode.user_v2._address.data.source.local.FormFieldDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.FormFieldDao_Impl
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressDao_Impl
import ro.calmero.android.cleancode.user_v2.data.source.local.EmagPayDao
import ro.calmero.android.cleancode.user_v2.data.source.local.EmagPayDao_Impl

/**
 * Silences the listed warnings for the whole class, including `UNCHECKED_CAST` and
 * `LocalVariableName`, which fit its underscore-prefixed locals.
 */
@Suppress(names = arrayOf("UnnecessaryOptInAnnotation", "DeprecatedCallableAddReplaceWith",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"))
/**
 * Concrete subclass of `UserRoom`; it supplies the schema, the invalidation tracker, the converter
 * map and the four DAO accessors that the abstract database declares.
 */
public class UserRoom_Impl : UserRoom() {
  /**
   * Built only when `addressDao()` is first called; the default `lazy` mode is synchronized, so
   * concurrent first calls get one `UserAddressDao_Impl` bound to this database.
   */
  private val _userAddressDao: Lazy<UserAddressDao> = lazy {
    UserAddressDao_Impl(this as RoomDatabase)
  }

  /**
   * Same lazy, build-once pattern as the address DAO, read through `emagPayDao()`.
   */
  private val _emagPayDao: Lazy<EmagPayDao> = lazy {
    EmagPayDao_Impl(this as RoomDatabase)
  }

  /**
   * Lazily built form-field DAO, read through `formFieldsDao()`; no SQL runs until a DAO method is
   * called.
   */
  private val _formFieldDao: Lazy<FormFieldDao> = lazy {
    FormFieldDao_Impl(this as RoomDatabase)
  }

  /**
   * Lazily built buy-back DAO, read through `buyBackDao()`; it shares this database and its
   * connections with the other three DAOs.
   */
  private val _buyBackDao: Lazy<BuyBackDao> = lazy {
    BuyBackDao_Impl(this as RoomDatabase)
  }

  /**
   * Builds the delegate Room uses while opening the file: create on a fresh database, validate on
   * an existing one, and run the pre/post-migration and open hooks around those steps.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 21 is the schema version that Room compares with the stored database version to decide
    // between create, migrate or open. The first hash is the same literal that `createAllTables`
    // writes into `room_master_table`, so the delegate and a freshly created file agree; any
    // schema change here must keep both copies identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(21,
        "7914b7140ed11cc3dae9fc7c0553faf1", "f468a8752a1cd68ff90c15d55eb0fcca") {
      // Runs only for a new database; every statement uses IF NOT EXISTS, so a table that already
      // exists is left as it is.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // `id` is an explicit, non-null INTEGER key with no AUTOINCREMENT, so callers supply it.
        // Nested objects are flattened into prefixed columns (`locality_`, `locality_region_`,
        // `region_`, `location_`), all nullable so a missing nested object stores as NULLs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_address_table` (`id` INTEGER NOT NULL, `street` TEXT, `floor` TEXT, `quarter` TEXT, `zipCode` TEXT, `contactPersonName` TEXT, `contactPersonPhone` TEXT, `isDefault` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `locality_id` INTEGER, `locality_name_` TEXT, `locality_subName` TEXT, `locality_pickupPointsCount` INTEGER, `locality_regionName` TEXT, `locality_zipCode` TEXT, `locality_region_id` INTEGER, `locality_region_name_` TEXT, `locality_region_subName` TEXT, `locality_region_pickupPointsCount` INTEGER, `region_id` INTEGER, `region_name_` TEXT, `region_subName` TEXT, `region_pickupPointsCount` INTEGER, `location_addressId` INTEGER, `location_latitude` REAL, `location_longitude` REAL, `location_provider` INTEGER, PRIMARY KEY(`id`))")
        // Unlike the other tables, `id` here is `INTEGER PRIMARY KEY AUTOINCREMENT` without NOT
        // NULL, so SQLite assigns the key when it is null. Every `is...Eligible` flag is NOT NULL,
        // while the `credit_`, `notification_`, `layout_`, `widget_` and `kyc_` groups stay
        // nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `emag_pay_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `view` TEXT, `name` TEXT, `show` INTEGER NOT NULL, `isBnpl2Eligible` INTEGER NOT NULL, `isSliceEligible` INTEGER NOT NULL, `isSlice12Eligible` INTEGER NOT NULL, `isSlice24Eligible` INTEGER NOT NULL, `isSlice36Eligible` INTEGER NOT NULL, `isSlice6Eligible` INTEGER NOT NULL, `isRevolvingBnplEligible` INTEGER NOT NULL, `isRevolvingSlice4Eligible` INTEGER NOT NULL, `isRevolvingSlice6Eligible` INTEGER NOT NULL, `isRevolvingSlice12Eligible` INTEGER NOT NULL, `isBnplEligibleWithoutCard` INTEGER NOT NULL, `isSliceEligibleWithoutCard` INTEGER NOT NULL, `isSlice12EligibleWithoutCard` INTEGER NOT NULL, `isSlice24EligibleWithoutCard` INTEGER NOT NULL, `isSlice36EligibleWithoutCard` INTEGER NOT NULL, `isSlice6EligibleWithoutCard` INTEGER NOT NULL, `isRevolvingBnplEligibleWithoutCard` INTEGER NOT NULL, `isRevolvingSlice4EligibleWithoutCard` INTEGER NOT NULL, `isRevolvingSlice6EligibleWithoutCard` INTEGER NOT NULL, `isRevolvingSlice12EligibleWithoutCard` INTEGER NOT NULL, `loadWalletOnPd` INTEGER NOT NULL, `hasSavedCard` INTEGER NOT NULL, `credit_bnpl2Available` REAL, `credit_sliceItAvailable` REAL, `credit_sliceIt12Available` REAL, `credit_sliceIt24Available` REAL, `credit_sliceIt36Available` REAL, `credit_sliceIt6Available` REAL, `credit_revolvingBnplAvailable` REAL, `credit_revolvingSliceIt4Available` REAL, `credit_revolvingSliceIt6Available` REAL, `credit_revolvingSliceIt12Available` REAL, `notification_status` INTEGER, `notification_text` TEXT, `layout_icon` TEXT, `layout_budgetDescription` TEXT, `layout_deeplink` TEXT, `layout_url` TEXT, `layout_buttonText` TEXT, `layout_buttonType` TEXT, `widget_icon` TEXT, `widget_budgetDescription` TEXT, `widget_deeplink` TEXT, `widget_url` TEXT, `widget_buttonText` TEXT, `widget_buttonType` TEXT, `kyc_layout_title` TEXT, `kyc_layout_description` TEXT, `kyc_layout_buttonText` TEXT, `kyc_layout_icon` TEXT, `kyc_layout_isBoldTheme` INTEGER, `kyc_dialog_title` TEXT, `kyc_dialog_description` TEXT, `kyc_dialog_buttonText` TEXT, `kyc_dialog_url` TEXT, `kyc_dialog_benefit` TEXT)")
        // Keyed by the text `fieldName`, so writing a second row with the same name can only
        // replace the existing row or fail, depending on the DAO's conflict strategy.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `form_field_table` (`fieldName` TEXT NOT NULL, `visible` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL, PRIMARY KEY(`fieldName`))")
        // Key is a non-null TEXT `id`; `price` is the only numeric column, stored as a nullable
        // INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `buyBack_table` (`id` TEXT NOT NULL, `explainTitle` TEXT, `title` TEXT, `image` TEXT, `priceText` TEXT, `message` TEXT, `expireText` TEXT, `price` INTEGER, PRIMARY KEY(`id`))")
        // Room's bookkeeping table holding the identity hash. `dropAllTables` never drops it, so
        // it survives a destructive reset.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed key 42 keeps at most one row, so running creation again
        // overwrites the hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7914b7140ed11cc3dae9fc7c0553faf1')")
      }

      // Drops the four entity tables but not `room_master_table`; Room calls it when it rebuilds
      // the schema from scratch, and `createAllTables` then runs again.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // IF EXISTS keeps each drop from failing when the table was never created, for example
        // after an earlier partial reset.
        connection.execSQL("DROP TABLE IF EXISTS `user_address_table`")
        connection.execSQL("DROP TABLE IF EXISTS `emag_pay_table`")
        connection.execSQL("DROP TABLE IF EXISTS `form_field_table`")
        connection.execSQL("DROP TABLE IF EXISTS `buyBack_table`")
      }

      // Runs on every opened connection, after creation or migration.
      public override fun onOpen(connection: SQLiteConnection) {
        // Registers this connection with the tracker from `createInvalidationTracker`, so writes
        // to the four observed tables can notify observers.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration steps.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers so migrations can alter tables freely; no table
        // here is FTS, and `_shadowTablesMap` is empty, so this normally finds nothing to drop.
        dropFtsSyncTriggers(connection)
      }

      // Compares the expected shape of each table with what `TableInfo.read` finds on the
      // connection. It stops at the first mismatch and returns false with a message, so one
      // failing table hides any mismatch in the tables checked after it; the order is address,
      // pay, form field, buy back.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keyed by column name, so map order is irrelevant to equality; only names, types,
        // nullability, key position and defaults are compared.
        val _columnsUserAddressTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, not-null flag, primary-key position (1 for the only key
        // column, 0 for all others), default value (null means none) and origin. For example, `id`
        // here is INTEGER, NOT NULL and key position 1, matching `PRIMARY KEY(`id`)` in the CREATE
        // statement.
        _columnsUserAddressTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("street", TableInfo.Column("street", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("floor", TableInfo.Column("floor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("quarter", TableInfo.Column("quarter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("zipCode", TableInfo.Column("zipCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("contactPersonName", TableInfo.Column("contactPersonName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("contactPersonPhone", TableInfo.Column("contactPersonPhone",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_id", TableInfo.Column("locality_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_name_", TableInfo.Column("locality_name_", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_subName", TableInfo.Column("locality_subName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_pickupPointsCount",
            TableInfo.Column("locality_pickupPointsCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_regionName",
            TableInfo.Column("locality_regionName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_zipCode", TableInfo.Column("locality_zipCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_region_id",
            TableInfo.Column("locality_region_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_region_name_",
            TableInfo.Column("locality_region_name_", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_region_subName",
            TableInfo.Column("locality_region_subName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("locality_region_pickupPointsCount",
            TableInfo.Column("locality_region_pickupPointsCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("region_id", TableInfo.Column("region_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("region_name_", TableInfo.Column("region_name_", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("region_subName", TableInfo.Column("region_subName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("region_pickupPointsCount",
            TableInfo.Column("region_pickupPointsCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("location_addressId",
            TableInfo.Column("location_addressId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("location_latitude",
            TableInfo.Column("location_latitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("location_longitude",
            TableInfo.Column("location_longitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddressTable.put("location_provider",
            TableInfo.Column("location_provider", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty because no table declares foreign keys or indices; adding either to
        // an entity needs a matching entry here and in the CREATE SQL, or validation fails.
        val _foreignKeysUserAddressTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserAddressTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected description assembled from the column map; it must match the SQL in
        // `createAllTables` column for column.
        val _infoUserAddressTable: TableInfo = TableInfo("user_address_table",
            _columnsUserAddressTable, _foreignKeysUserAddressTable, _indicesUserAddressTable)
        // Reads the actual columns, keys and indices of the table from the open connection.
        val _existingUserAddressTable: TableInfo = TableInfo.read(connection, "user_address_table")
        // `equals` compares the expected and existing table infos as a whole, so one extra,
        // missing or differently typed column fails the check.
        if (!_infoUserAddressTable.equals(_existingUserAddressTable)) {
          // The message starts with the table name and entity class, then the expected and the
          // found table info on separate lines; `trimMargin` removes everything up to each `|`.
          // For example it reads "user_address_table(...Address).", then " Expected:", then the
          // expected info, then " Found:", then the found info.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |user_address_table(ro.calmero.android.cleancode.user_v2._address.data.model.Address).
              | Expected:
              |""".trimMargin() + _infoUserAddressTable + "\n" + """
              | Found:
              |""".trimMargin() + _existingUserAddressTable)
        }
        // Same expected-versus-found pattern for the pay table, which has the widest column set in
        // this schema.
        val _columnsEmagPayTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Not-null is false and key position is 1 because the CREATE statement declares `INTEGER
        // PRIMARY KEY AUTOINCREMENT` without NOT NULL; marking it true here would make validation
        // fail against tables created by `createAllTables`.
        _columnsEmagPayTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("view", TableInfo.Column("view", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // From `show` through `hasSavedCard` every column is a NOT NULL INTEGER, mirroring the
        // non-null flags in the CREATE SQL.
        _columnsEmagPayTable.put("show", TableInfo.Column("show", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isBnpl2Eligible", TableInfo.Column("isBnpl2Eligible", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSliceEligible", TableInfo.Column("isSliceEligible", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice12Eligible", TableInfo.Column("isSlice12Eligible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice24Eligible", TableInfo.Column("isSlice24Eligible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice36Eligible", TableInfo.Column("isSlice36Eligible",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice6Eligible", TableInfo.Column("isSlice6Eligible", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingBnplEligible",
            TableInfo.Column("isRevolvingBnplEligible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice4Eligible",
            TableInfo.Column("isRevolvingSlice4Eligible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice6Eligible",
            TableInfo.Column("isRevolvingSlice6Eligible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice12Eligible",
            TableInfo.Column("isRevolvingSlice12Eligible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isBnplEligibleWithoutCard",
            TableInfo.Column("isBnplEligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSliceEligibleWithoutCard",
            TableInfo.Column("isSliceEligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice12EligibleWithoutCard",
            TableInfo.Column("isSlice12EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice24EligibleWithoutCard",
            TableInfo.Column("isSlice24EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice36EligibleWithoutCard",
            TableInfo.Column("isSlice36EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isSlice6EligibleWithoutCard",
            TableInfo.Column("isSlice6EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingBnplEligibleWithoutCard",
            TableInfo.Column("isRevolvingBnplEligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice4EligibleWithoutCard",
            TableInfo.Column("isRevolvingSlice4EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice6EligibleWithoutCard",
            TableInfo.Column("isRevolvingSlice6EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("isRevolvingSlice12EligibleWithoutCard",
            TableInfo.Column("isRevolvingSlice12EligibleWithoutCard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("loadWalletOnPd", TableInfo.Column("loadWalletOnPd", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("hasSavedCard", TableInfo.Column("hasSavedCard", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The `credit_` amounts are nullable REAL columns; the expected type must stay "REAL" to
        // match the CREATE SQL and what `TableInfo.read` reports.
        _columnsEmagPayTable.put("credit_bnpl2Available",
            TableInfo.Column("credit_bnpl2Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_sliceItAvailable",
            TableInfo.Column("credit_sliceItAvailable", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_sliceIt12Available",
            TableInfo.Column("credit_sliceIt12Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_sliceIt24Available",
            TableInfo.Column("credit_sliceIt24Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_sliceIt36Available",
            TableInfo.Column("credit_sliceIt36Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_sliceIt6Available",
            TableInfo.Column("credit_sliceIt6Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_revolvingBnplAvailable",
            TableInfo.Column("credit_revolvingBnplAvailable", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_revolvingSliceIt4Available",
            TableInfo.Column("credit_revolvingSliceIt4Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_revolvingSliceIt6Available",
            TableInfo.Column("credit_revolvingSliceIt6Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("credit_revolvingSliceIt12Available",
            TableInfo.Column("credit_revolvingSliceIt12Available", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("notification_status",
            TableInfo.Column("notification_status", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("notification_text",
            TableInfo.Column("notification_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_icon", TableInfo.Column("layout_icon", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_budgetDescription",
            TableInfo.Column("layout_budgetDescription", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_deeplink", TableInfo.Column("layout_deeplink", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_url", TableInfo.Column("layout_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_buttonText", TableInfo.Column("layout_buttonText", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("layout_buttonType", TableInfo.Column("layout_buttonType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_icon", TableInfo.Column("widget_icon", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_budgetDescription",
            TableInfo.Column("widget_budgetDescription", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_deeplink", TableInfo.Column("widget_deeplink", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_url", TableInfo.Column("widget_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_buttonText", TableInfo.Column("widget_buttonText", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("widget_buttonType", TableInfo.Column("widget_buttonType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_layout_title", TableInfo.Column("kyc_layout_title", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_layout_description",
            TableInfo.Column("kyc_layout_description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_layout_buttonText",
            TableInfo.Column("kyc_layout_buttonText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_layout_icon", TableInfo.Column("kyc_layout_icon", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_layout_isBoldTheme",
            TableInfo.Column("kyc_layout_isBoldTheme", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_dialog_title", TableInfo.Column("kyc_dialog_title", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_dialog_description",
            TableInfo.Column("kyc_dialog_description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_dialog_buttonText",
            TableInfo.Column("kyc_dialog_buttonText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_dialog_url", TableInfo.Column("kyc_dialog_url", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmagPayTable.put("kyc_dialog_benefit",
            TableInfo.Column("kyc_dialog_benefit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared for this table either.
        val _foreignKeysEmagPayTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEmagPayTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmagPayTable: TableInfo = TableInfo("emag_pay_table", _columnsEmagPayTable,
            _foreignKeysEmagPayTable, _indicesEmagPayTable)
        // Reads the live shape of the pay table for comparison.
        val _existingEmagPayTable: TableInfo = TableInfo.read(connection, "emag_pay_table")
        // A mismatch here stops validation, so the form-field and buy-back checks below never run
        // for this connection.
        if (!_infoEmagPayTable.equals(_existingEmagPayTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |emag_pay_table(ro.calmero.android.holders.EmagPay).
              | Expected:
              |""".trimMargin() + _infoEmagPayTable + "\n" + """
              | Found:
              |""".trimMargin() + _existingEmagPayTable)
        }
        // Smallest table: a text key plus two flags.
        val _columnsFormFieldTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The text key is NOT NULL with key position 1, matching `PRIMARY KEY(`fieldName`)`.
        _columnsFormFieldTable.put("fieldName", TableInfo.Column("fieldName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFormFieldTable.put("visible", TableInfo.Column("visible", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFormFieldTable.put("mandatory", TableInfo.Column("mandatory", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormFieldTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFormFieldTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormFieldTable: TableInfo = TableInfo("form_field_table", _columnsFormFieldTable,
            _foreignKeysFormFieldTable, _indicesFormFieldTable)
        val _existingFormFieldTable: TableInfo = TableInfo.read(connection, "form_field_table")
        if (!_infoFormFieldTable.equals(_existingFormFieldTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |form_field_table(ro.calmero.android.cleancode.user_v2._address.data.model.AddressField).
              | Expected:
              |""".trimMargin() + _infoFormFieldTable + "\n" + """
              | Found:
              |""".trimMargin() + _existingFormFieldTable)
        }
        // Validates the buy-back table, the last check before success.
        val _columnsBuyBackTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBuyBackTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("explainTitle", TableInfo.Column("explainTitle", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("priceText", TableInfo.Column("priceText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBuyBackTable.put("expireText", TableInfo.Column("expireText", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable INTEGER, so a missing price stays NULL rather than 0.
        _columnsBuyBackTable.put("price", TableInfo.Column("price", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBuyBackTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBuyBackTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBuyBackTable: TableInfo = TableInfo("buyBack_table", _columnsBuyBackTable,
            _foreignKeysBuyBackTable, _indicesBuyBackTable)
        // Reads the buy-back table's live shape from the connection.
        val _existingBuyBackTable: TableInfo = TableInfo.read(connection, "buyBack_table")
        if (!_infoBuyBackTable.equals(_existingBuyBackTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |buyBack_table(ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation).
              | Expected:
              |""".trimMargin() + _infoBuyBackTable + "\n" + """
              | Found:
              |""".trimMargin() + _existingBuyBackTable)
        }
        // Reached only after all four tables match; the null message signals no error.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // No extra work after the tables are first created; the creation itself happens in
      // `createAllTables`.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // No extra work after migrations; schema correctness is checked separately by
      // `onValidateSchema`.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // Returned to Room, which calls the hooks above; this object does not cache the delegate
    // itself.
    return _openDelegate
  }

  /**
   * Builds the tracker that `onOpen` attaches to each connection.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because there are no FTS tables whose shadow tables would need mapping to a content
    // table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both maps are empty and four tables are listed, so only these four names can trigger
    // invalidation; a table added to the schema but not to this list will not notify observers.
    return InvalidationTracker(this as RoomDatabase, _shadowTablesMap, _viewTables,
        "user_address_table", "emag_pay_table", "form_field_table", "buyBack_table")
  }

  /**
   * Deletes the rows of the four tables while leaving the tables themselves in place.
   */
  public override fun clearAllTables(): Unit {
    // `false` passes no foreign keys, consistent with the empty foreign-key sets in validation;
    // the table list must match the CREATE statements.
    super.performClear(false, "user_address_table", "emag_pay_table", "form_field_table",
        "buyBack_table")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check that those converters were supplied before a DAO is used.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each list comes from the DAO implementation's companion; when it is empty, that DAO needs no
    // converter.
    _typeConvertersMap.put(UserAddressDao::class, UserAddressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EmagPayDao::class, EmagPayDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FormFieldDao::class, FormFieldDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BuyBackDao::class, BuyBackDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Always returns an empty set, so no AutoMigrationSpec has to be provided when the database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores `autoMigrationSpecs` and returns an empty list, so this database contributes no
   * automatic migrations for any version step.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * `.value` triggers construction on the first call and returns the same instance afterwards.
   */
  public override fun addressDao(): UserAddressDao = _userAddressDao.value

  /**
   * Same lazy lookup as `addressDao()`; the result stays tied to this database.
   */
  public override fun emagPayDao(): EmagPayDao = _emagPayDao.value

  /**
   * The accessor name `formFieldsDao` differs from the field name `_formFieldDao`; both refer to
   * the same lazily built instance.
   */
  public override fun formFieldsDao(): FormFieldDao = _formFieldDao.value

  /**
   * Last lazy accessor; every DAO returned here shares this database and its invalidation tracker.
   */
  public override fun buyBackDao(): BuyBackDao = _buyBackDao.value
}
