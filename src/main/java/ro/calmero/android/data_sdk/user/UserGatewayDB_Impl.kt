/*
 * Supplies the concrete Room database behind UserGatewayDB. It creates, drops and validates three
 * tables (addresses_table, formfield_table and companies_table) and hands out one lazily built DAO
 * per table. Room calls createOpenDelegate when opening: the delegate creates the tables on a new
 * file, drops FTS sync triggers before a migration, checks each table against its expected shape
 * afterwards and starts the invalidation tracker on every open. The three table names recur in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means changing all of them together.
 */
package ro.calmero.android.data_sdk.user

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
import ro.calmero.android.data_sdk.user.address.local.AddressDao
import ro.calmero.android.data_sdk.user.address.local.AddressDao_Impl
import ro.calmero.android.data_sdk.user.company.local.CompanyDao
import ro.calmero.android.data_sdk.user.company.local.CompanyDao_Impl
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao_Impl

@Suppress("ktlint")
internal class UserGatewayDB_Impl : UserGatewayDB() {
    /**
     * Each DAO is built only on the first call to its accessor and then reused for the life of
     * this database object. Kotlin's default lazy is synchronized, so two threads asking at once
     * still share one instance. Passing this lets the DAO run its queries against this database.
     */
    private val _addressDao: Lazy<AddressDao> = lazy {
        AddressDao_Impl(this)
    }

    private val _companyDao: Lazy<CompanyDao> = lazy {
        CompanyDao_Impl(this)
    }

    private val _formfieldDao: Lazy<FormFieldDao> = lazy {
        FormFieldDao_Impl(this)
    }

    /**
     * Room asks for this delegate when it opens the file and routes creation, migration hooks and
     * schema validation through it.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version, here 2. The first string must equal the
        // identity hash written into room_master_table in createAllTables; Room compares the
        // stored value with it to detect a schema that no longer matches the code. The second
        // string is a legacy hash that Room also accepts.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "692860e475f6d91a83e9544e90e3e4ca", "66ffa76e3147733e55a349c494eddeb4") {
            // Runs only when the database file is new. IF NOT EXISTS keeps a rerun from failing on
            // tables that are already present.
            public override fun createAllTables(connection: SQLiteConnection) {
                // Nested values are flattened into prefixed columns: locality_, locality_region_
                // inside the locality, region_ and location_. All prefixed columns are nullable,
                // so an absent nested value is stored as all NULLs, while the top-level fields are
                // NOT NULL. The id is a plain INTEGER primary key with no AUTOINCREMENT, so the
                // caller supplies it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `addresses_table` (`id` INTEGER NOT NULL, `street` TEXT NOT NULL, `floor` TEXT NOT NULL, `quarter` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `contactPersonName` TEXT NOT NULL, `contactPersonPhone` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `locality_id` INTEGER, `locality_name` TEXT, `locality_pickupPointsCount` INTEGER, `locality_regionName` TEXT, `locality_zipCode` TEXT, `locality_isFavorite` INTEGER, `locality_region_id` INTEGER, `locality_region_name` TEXT, `locality_region_pickupPointsCount` INTEGER, `locality_region_isFavorite` INTEGER, `region_id` INTEGER, `region_name` TEXT, `region_pickupPointsCount` INTEGER, `region_isFavorite` INTEGER, `location_addressId` INTEGER, `location_latitude` REAL, `location_longitude` REAL, `location_provider` INTEGER, PRIMARY KEY(`id`))")
                // AUTOINCREMENT makes SQLite hand out ever-increasing ids and never reuse the id
                // of a deleted row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `formfield_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldName` TEXT NOT NULL, `visible` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL, `type` TEXT NOT NULL)")
                // Embeds a whole address under the address_ prefix, repeating the addresses_table
                // layout with each column name prefixed again. The bank_, address_ and group_tax_
                // groups are nullable, while the company's own fields are NOT NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `companies_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fiscalCodeParts` TEXT NOT NULL, `registrationNumber` TEXT NOT NULL, `registrationNumberIntl` TEXT NOT NULL, `vatCode` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `website` TEXT NOT NULL, `flb` TEXT NOT NULL, `bank_name` TEXT, `bank_branch` TEXT, `bank_account` TEXT, `address_id` INTEGER, `address_street` TEXT, `address_floor` TEXT, `address_quarter` TEXT, `address_zipCode` TEXT, `address_contactPersonName` TEXT, `address_contactPersonPhone` TEXT, `address_isDefault` INTEGER, `address_locality_id` INTEGER, `address_locality_name` TEXT, `address_locality_pickupPointsCount` INTEGER, `address_locality_regionName` TEXT, `address_locality_zipCode` TEXT, `address_locality_isFavorite` INTEGER, `address_locality_region_id` INTEGER, `address_locality_region_name` TEXT, `address_locality_region_pickupPointsCount` INTEGER, `address_locality_region_isFavorite` INTEGER, `address_region_id` INTEGER, `address_region_name` TEXT, `address_region_pickupPointsCount` INTEGER, `address_region_isFavorite` INTEGER, `address_location_addressId` INTEGER, `address_location_latitude` REAL, `address_location_longitude` REAL, `address_location_provider` INTEGER, `group_tax_number` TEXT, `group_tax_applicability` INTEGER, PRIMARY KEY(`id`))")
                // Room's bookkeeping table holds the identity hash it compares on later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Fixed row id 42 with INSERT OR REPLACE keeps exactly one hash row, overwriting
                // any earlier one.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '692860e475f6d91a83e9544e90e3e4ca')")
            }

            // Drops the three data tables but leaves room_master_table, which Room rewrites when
            // it recreates the schema.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `addresses_table`")
                connection.execSQL("DROP TABLE IF EXISTS `formfield_table`")
                connection.execSQL("DROP TABLE IF EXISTS `companies_table`")
            }

            // Must run on every open, so that table change notifications reach observers of Flow
            // or LiveData queries.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes Room's FTS content-sync triggers before migrations run; none of the three
            // tables here is an FTS table.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing extra is needed after a migration; the schema is checked next in
            // onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected TableInfo for each table, reads the actual one from the
            // connection, and returns failure at the first mismatch. Room then refuses to open
            // with the returned message. Tables are checked in the order addresses, form fields,
            // companies.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsAddressesTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // The arguments are name, declared type, notNull, position in the primary key,
                // default value and origin. Here id is key column 1 of 1, and every column with 0
                // is outside the key.
                _columnsAddressesTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("street", TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("floor", TableInfo.Column("floor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("quarter", TableInfo.Column("quarter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("zipCode", TableInfo.Column("zipCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("contactPersonName", TableInfo.Column("contactPersonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("contactPersonPhone", TableInfo.Column("contactPersonPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Columns from nested values are declared notNull false to match their nullable
                // definitions in the CREATE statement.
                _columnsAddressesTable.put("locality_id", TableInfo.Column("locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_name", TableInfo.Column("locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_pickupPointsCount", TableInfo.Column("locality_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_regionName", TableInfo.Column("locality_regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_zipCode", TableInfo.Column("locality_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_isFavorite", TableInfo.Column("locality_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_region_id", TableInfo.Column("locality_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_region_name", TableInfo.Column("locality_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_region_pickupPointsCount", TableInfo.Column("locality_region_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("locality_region_isFavorite", TableInfo.Column("locality_region_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("region_id", TableInfo.Column("region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("region_name", TableInfo.Column("region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("region_pickupPointsCount", TableInfo.Column("region_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("region_isFavorite", TableInfo.Column("region_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("location_addressId", TableInfo.Column("location_addressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("location_latitude", TableInfo.Column("location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("location_longitude", TableInfo.Column("location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAddressesTable.put("location_provider", TableInfo.Column("location_provider", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The table has no foreign keys and no indices. Adding either to the CREATE
                // statement without adding it here makes validation fail.
                val _foreignKeysAddressesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesAddressesTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoAddressesTable: TableInfo = TableInfo("addresses_table", _columnsAddressesTable, _foreignKeysAddressesTable, _indicesAddressesTable)
                // Reads the live table's columns, foreign keys and indices from SQLite.
                val _existingAddressesTable: TableInfo = read(connection, "addresses_table")
                // TableInfo equality compares the table name, the columns, the foreign keys and
                // the indices. A column added in createAllTables but not in the map above, or one
                // whose type or nullability differs, ends validation here.
                if (!_infoAddressesTable.equals(_existingAddressesTable)) {
                    // The message names the table and the entity class it is built from, then
                    // prints the expected shape beside the found one for diagnosis.
                    return RoomOpenDelegate.ValidationResult(false, "addresses_table(ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity).\n" +
                            " Expected:\n" + _infoAddressesTable + "\n" +
                            " Found:\n" + _existingAddressesTable)
                }
                // The column info records only that id is key column 1. The AUTOINCREMENT keyword
                // in the CREATE statement is not part of this comparison.
                val _columnsFormfieldTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsFormfieldTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFormfieldTable.put("fieldName", TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFormfieldTable.put("visible", TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFormfieldTable.put("mandatory", TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFormfieldTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFormfieldTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesFormfieldTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoFormfieldTable: TableInfo = TableInfo("formfield_table", _columnsFormfieldTable, _foreignKeysFormfieldTable, _indicesFormfieldTable)
                val _existingFormfieldTable: TableInfo = read(connection, "formfield_table")
                // Reached only once addresses_table has matched.
                if (!_infoFormfieldTable.equals(_existingFormfieldTable)) {
                    return RoomOpenDelegate.ValidationResult(false, "formfield_table(ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity).\n" +
                            " Expected:\n" + _infoFormfieldTable + "\n" +
                            " Found:\n" + _existingFormfieldTable)
                }
                // The expected set runs to 41 columns and must list each one from the CREATE
                // statement in createAllTables with the same type and nullability.
                val _columnsCompaniesTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsCompaniesTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("fiscalCodeParts", TableInfo.Column("fiscalCodeParts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("registrationNumber", TableInfo.Column("registrationNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("registrationNumberIntl", TableInfo.Column("registrationNumberIntl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("vatCode", TableInfo.Column("vatCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("positionId", TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("activityId", TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("flb", TableInfo.Column("flb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("bank_name", TableInfo.Column("bank_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("bank_branch", TableInfo.Column("bank_branch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("bank_account", TableInfo.Column("bank_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // From here through address_location_provider, the nested address repeats the
                // addresses_table columns with an extra address_ prefix, all nullable.
                _columnsCompaniesTable.put("address_id", TableInfo.Column("address_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_street", TableInfo.Column("address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_floor", TableInfo.Column("address_floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_quarter", TableInfo.Column("address_quarter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_zipCode", TableInfo.Column("address_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_contactPersonName", TableInfo.Column("address_contactPersonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_contactPersonPhone", TableInfo.Column("address_contactPersonPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_isDefault", TableInfo.Column("address_isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_id", TableInfo.Column("address_locality_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_name", TableInfo.Column("address_locality_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_pickupPointsCount", TableInfo.Column("address_locality_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_regionName", TableInfo.Column("address_locality_regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_zipCode", TableInfo.Column("address_locality_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_isFavorite", TableInfo.Column("address_locality_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_region_id", TableInfo.Column("address_locality_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_region_name", TableInfo.Column("address_locality_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_region_pickupPointsCount", TableInfo.Column("address_locality_region_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_locality_region_isFavorite", TableInfo.Column("address_locality_region_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_region_id", TableInfo.Column("address_region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_region_name", TableInfo.Column("address_region_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_region_pickupPointsCount", TableInfo.Column("address_region_pickupPointsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_region_isFavorite", TableInfo.Column("address_region_isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_location_addressId", TableInfo.Column("address_location_addressId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_location_latitude", TableInfo.Column("address_location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_location_longitude", TableInfo.Column("address_location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("address_location_provider", TableInfo.Column("address_location_provider", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The group_tax_ pair is the last nullable group, after bank_ and address_.
                _columnsCompaniesTable.put("group_tax_number", TableInfo.Column("group_tax_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCompaniesTable.put("group_tax_applicability", TableInfo.Column("group_tax_applicability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCompaniesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesCompaniesTable: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCompaniesTable: TableInfo = TableInfo("companies_table", _columnsCompaniesTable, _foreignKeysCompaniesTable, _indicesCompaniesTable)
                val _existingCompaniesTable: TableInfo = read(connection, "companies_table")
                // Reached only once both earlier tables have matched.
                if (!_infoCompaniesTable.equals(_existingCompaniesTable)) {
                    return RoomOpenDelegate.ValidationResult(false, "companies_table(ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity).\n" +
                            " Expected:\n" + _infoCompaniesTable + "\n" +
                            " Found:\n" + _existingCompaniesTable)
                }
                // All three tables matched, so the open can proceed. The null means there is no
                // error message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            // No seed rows are inserted when the database is first created.
            public override fun onCreate(connection: SQLiteConnection) {
            }
        }
        return _openDelegate
    }

    /**
     * No shadow tables (as used by FTS) and no views are declared. Only the three listed tables
     * are watched, so writes to any other table would not trigger observers.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "addresses_table", "formfield_table", "companies_table")
    }

    public override fun clearAllTables() {
        // The false tells Room the schema has no foreign keys, so no foreign-key handling is
        // needed while clearing. This deletes rows from the three tables and keeps the tables
        // themselves.
        super.performClear(false, "addresses_table", "formfield_table", "companies_table")
    }

    /**
     * Maps each DAO to the converter classes it needs, so that Room can check that all of them
     * were supplied when the database is built. AddressDao_Impl returns Java classes, which are
     * turned into KClass with .kotlin; the other two already return KClass values.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(AddressDao::class, AddressDao_Impl.getRequiredConverters().map { it.kotlin })
        _typeConvertersMap.put(CompanyDao::class, CompanyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormFieldDao::class, FormFieldDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set because no auto-migration specs exist for this schema.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto migrations are declared, so any move to version 2 has to come from Migration objects
     * passed when the database is built, or from destructive fallback; without either, Room will
     * not open an older file.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns the single lazily built instance, creating it on the first call.
     */
    public override fun addressDao(): AddressDao = _addressDao.value

    public override fun companyDao(): CompanyDao = _companyDao.value

    public override fun formfieldDao(): FormFieldDao = _formfieldDao.value
}
