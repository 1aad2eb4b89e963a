/*
 * Stores CompanyLocalEntity objects in the SQLite table companies_table through Room and reads
 * them back. Each company's optional bank, address (with its locality, two regions and location)
 * and group tax are flattened into prefixed columns of one row. Writes go through three adapters
 * built once in init: an INSERT OR REPLACE adapter and an update adapter that bind the same 41
 * values in the same slot order, and a delete adapter that binds only the id. Two read paths, a
 * Flow that re-queries when the table changes and a one-shot suspend list, rebuild the nested
 * objects. Each treats a nested object as absent only when every one of its columns is NULL. One
 * shared ListTypeConverter turns the two string lists into text on write and back into lists on
 * read.
 */
package ro.calmero.android.data_sdk.user.company.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.data_sdk._common.converters.ListTypeConverter
import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocationLocalEntity
import ro.calmero.android.data_sdk.user.company.local.data.CompanyBankLocalEntity
import ro.calmero.android.data_sdk.user.company.local.data.CompanyGroupTaxLocalEntity
import ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity

/**
 * Implements CompanyDao over one RoomDatabase, which init stores in the private __db field. Each
 * method borrows a connection from the database only for the length of its block, so the instance
 * keeps no prepared statement open between calls.
 */
public class CompanyDao_Impl(
  __db: RoomDatabase,
) : CompanyDao {
  /**
   * Source of every connection used below; writes ask it for a writable connection inside a
   * transaction, and reads ask for a read-only one.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both write adapters and both read mappers, so the text written
   * for fiscalCodeParts and registrationNumber is decoded by the matching fromStringToList.
   */
  private val __listTypeConverter: ListTypeConverter = ListTypeConverter()

  /**
   * Binds a full company row of 41 values into the INSERT OR REPLACE statement; insertCompany and
   * insertAllCompanies both use it.
   */
  private val __insertAdapterOfCompanyLocalEntity: EntityInsertAdapter<CompanyLocalEntity>

  /**
   * Deletes by id only, so every other field of the entity passed to deleteCompany is ignored.
   */
  private val __deleteAdapterOfCompanyLocalEntity: EntityDeleteOrUpdateAdapter<CompanyLocalEntity>

  /**
   * Rewrites every column of the stored row whose id matches the entity's id.
   */
  private val __updateAdapterOfCompanyLocalEntity: EntityDeleteOrUpdateAdapter<CompanyLocalEntity>
  /**
   * Builds the three adapters once. Their SQL text and bind order must stay in step with each
   * other and with the column names the two readers look up.
   */
  init {
    this.__db = __db
    // The bind below walks the entity in the same order as the column list in createQuery;
    // placeholder N receives the value for the Nth listed column.
    this.__insertAdapterOfCompanyLocalEntity = object : EntityInsertAdapter<CompanyLocalEntity>() {
      // OR REPLACE means a row that clashes on a unique key is removed and replaced by the new
      // values instead of the insert failing, so inserting an existing company overwrites it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `companies_table` (`id`,`name`,`fiscalCodeParts`,`registrationNumber`,`registrationNumberIntl`,`vatCode`,`positionId`,`activityId`,`website`,`flb`,`bank_name`,`bank_branch`,`bank_account`,`address_id`,`address_street`,`address_floor`,`address_quarter`,`address_zipCode`,`address_contactPersonName`,`address_contactPersonPhone`,`address_isDefault`,`address_locality_id`,`address_locality_name`,`address_locality_pickupPointsCount`,`address_locality_regionName`,`address_locality_zipCode`,`address_locality_isFavorite`,`address_locality_region_id`,`address_locality_region_name`,`address_locality_region_pickupPointsCount`,`address_locality_region_isFavorite`,`address_region_id`,`address_region_name`,`address_region_pickupPointsCount`,`address_region_isFavorite`,`address_location_addressId`,`address_location_latitude`,`address_location_longitude`,`address_location_provider`,`group_tax_number`,`group_tax_applicability`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Slot layout: 1–10 company scalars, 11–13 bank, 14–21 address scalars, 22–27 locality,
      // 28–31 the locality's region, 32–35 the address's region, 36–39 location, 40–41 group tax.
      // Every absent nested object gets NULL in all its slots, which is the exact condition the
      // readers test to return null.
      protected override fun bind(statement: SQLiteStatement, entity: CompanyLocalEntity) {
        // Ints are bound as longs because SQLiteStatement binds integers only as Long; the readers
        // narrow them back with toInt.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        // SQLite has no list type, so each list is stored as one text value produced by the shared
        // converter. The readers must decode the same column with fromStringToList.
        statement.bindText(3, __listTypeConverter.fromListToString(entity.fiscalCodeParts))
        statement.bindText(4, __listTypeConverter.fromListToString(entity.registrationNumber))
        statement.bindText(5, entity.registrationNumberIntl)
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
        val _tmp: Int = if (entity.vatCode) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.positionId.toLong())
        statement.bindLong(8, entity.activityId.toLong())
        statement.bindText(9, entity.website)
        statement.bindText(10, entity.flb)
        // Read once into a local so the null check smart-casts it and the three field reads below
        // use that same instance.
        val _tmpBank: CompanyBankLocalEntity? = entity.bank
        if (_tmpBank != null) {
          statement.bindText(11, _tmpBank.name)
          statement.bindText(12, _tmpBank.branch)
          statement.bindText(13, _tmpBank.account)
        } else {
          // No bank: all three bank slots become NULL, which the readers turn back into a null
          // bank.
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        // A present address always binds its id with bindLong, so slot 14 is non-NULL. The readers
        // therefore rebuild the address even when its locality, region and location are all
        // absent.
        val _tmpAddress: AddressLocalEntity? = entity.address
        if (_tmpAddress != null) {
          statement.bindLong(14, _tmpAddress.id.toLong())
          statement.bindText(15, _tmpAddress.street)
          statement.bindText(16, _tmpAddress.floor)
          statement.bindText(17, _tmpAddress.quarter)
          statement.bindText(18, _tmpAddress.zipCode)
          statement.bindText(19, _tmpAddress.contactPersonName)
          statement.bindText(20, _tmpAddress.contactPersonPhone)
          val _tmp_1: Int = if (_tmpAddress.isDefault) 1 else 0
          statement.bindLong(21, _tmp_1.toLong())
          // The locality fills slots 22–31: its own six fields, then the four fields of its nested
          // region.
          val _tmpLocality: LocalityLocalEntity? = _tmpAddress.locality
          if (_tmpLocality != null) {
            statement.bindLong(22, _tmpLocality.id.toLong())
            statement.bindText(23, _tmpLocality.name)
            statement.bindLong(24, _tmpLocality.pickupPointsCount.toLong())
            statement.bindText(25, _tmpLocality.regionName)
            statement.bindText(26, _tmpLocality.zipCode)
            val _tmp_2: Int = if (_tmpLocality.isFavorite) 1 else 0
            statement.bindLong(27, _tmp_2.toLong())
            // This is the region inside the locality, stored in the address_locality_region_*
            // columns. It is separate from the address's own region in slots 32–35.
            val _tmpRegion: RegionLocalEntity? = _tmpLocality.region
            if (_tmpRegion != null) {
              statement.bindLong(28, _tmpRegion.id.toLong())
              statement.bindText(29, _tmpRegion.name)
              statement.bindLong(30, _tmpRegion.pickupPointsCount.toLong())
              val _tmp_3: Int = if (_tmpRegion.isFavorite) 1 else 0
              statement.bindLong(31, _tmp_3.toLong())
            } else {
              // Locality present but its region absent: only 28–31 are NULL while 22–27 keep
              // locality values, so the readers return the locality with a null region.
              statement.bindNull(28)
              statement.bindNull(29)
              statement.bindNull(30)
              statement.bindNull(31)
            }
          } else {
            // With no locality its nested region is absent too, so slots 28–31 are cleared along
            // with 22–27, ten NULLs in total.
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
          }
          // The address's own region, independent of the locality's region; either one can be
          // present without the other.
          val _tmpRegion_1: RegionLocalEntity? = _tmpAddress.region
          if (_tmpRegion_1 != null) {
            statement.bindLong(32, _tmpRegion_1.id.toLong())
            statement.bindText(33, _tmpRegion_1.name)
            statement.bindLong(34, _tmpRegion_1.pickupPointsCount.toLong())
            val _tmp_4: Int = if (_tmpRegion_1.isFavorite) 1 else 0
            statement.bindLong(35, _tmp_4.toLong())
          } else {
            // No address region: slots 32–35 are NULL and read back as a null region.
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
          // Latitude and longitude go through bindDouble and stay REAL values; addressId and
          // provider are stored as integers.
          val _tmpLocation: AddressLocationLocalEntity? = _tmpAddress.location
          if (_tmpLocation != null) {
            statement.bindLong(36, _tmpLocation.addressId.toLong())
            statement.bindDouble(37, _tmpLocation.latitude)
            statement.bindDouble(38, _tmpLocation.longitude)
            statement.bindLong(39, _tmpLocation.provider.toLong())
          } else {
            // No location: slots 36–39 are NULL and the readers return a null location.
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
          }
        } else {
          // No address: all 26 slots from 14 to 39 become NULL, covering the address scalars and
          // every nested locality, region and location column.
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
        }
        // Group tax fills the last two slots; when it is absent both are NULL and the readers
        // return a null groupTax.
        val _tmpGroupTax: CompanyGroupTaxLocalEntity? = entity.groupTax
        if (_tmpGroupTax != null) {
          statement.bindText(40, _tmpGroupTax.number)
          val _tmp_5: Int = if (_tmpGroupTax.applicability) 1 else 0
          statement.bindLong(41, _tmp_5.toLong())
        } else {
          statement.bindNull(40)
          statement.bindNull(41)
        }
      }
    }
    // Delete adapter: only the id is bound, so a row is removed when its id equals the entity's
    // id, whatever its other columns hold.
    this.__deleteAdapterOfCompanyLocalEntity = object : EntityDeleteOrUpdateAdapter<CompanyLocalEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `companies_table` WHERE `id` = ?"

      // Binds the single placeholder; deleteCompany does not use the affected-row count that
      // handle returns.
      protected override fun bind(statement: SQLiteStatement, entity: CompanyLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // The update adapter mirrors the insert binding for slots 1–41 and binds the id again in slot
    // 42 for the WHERE clause.
    this.__updateAdapterOfCompanyLocalEntity = object : EntityDeleteOrUpdateAdapter<CompanyLocalEntity>() {
      // OR ABORT makes a constraint violation raise an error and undo this statement's changes. A
      // missing row is not an error: the update touches zero rows and inserts nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `companies_table` SET `id` = ?,`name` = ?,`fiscalCodeParts` = ?,`registrationNumber` = ?,`registrationNumberIntl` = ?,`vatCode` = ?,`positionId` = ?,`activityId` = ?,`website` = ?,`flb` = ?,`bank_name` = ?,`bank_branch` = ?,`bank_account` = ?,`address_id` = ?,`address_street` = ?,`address_floor` = ?,`address_quarter` = ?,`address_zipCode` = ?,`address_contactPersonName` = ?,`address_contactPersonPhone` = ?,`address_isDefault` = ?,`address_locality_id` = ?,`address_locality_name` = ?,`address_locality_pickupPointsCount` = ?,`address_locality_regionName` = ?,`address_locality_zipCode` = ?,`address_locality_isFavorite` = ?,`address_locality_region_id` = ?,`address_locality_region_name` = ?,`address_locality_region_pickupPointsCount` = ?,`address_locality_region_isFavorite` = ?,`address_region_id` = ?,`address_region_name` = ?,`address_region_pickupPointsCount` = ?,`address_region_isFavorite` = ?,`address_location_addressId` = ?,`address_location_latitude` = ?,`address_location_longitude` = ?,`address_location_provider` = ?,`group_tax_number` = ?,`group_tax_applicability` = ? WHERE `id` = ?"

      // Same slot order as the insert adapter's bind. A column added to one must be added to the
      // other and to both readers under the same name.
      protected override fun bind(statement: SQLiteStatement, entity: CompanyLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        // Must use the same converter call as the insert path, or lists written by an update would
        // not decode in the readers.
        statement.bindText(3, __listTypeConverter.fromListToString(entity.fiscalCodeParts))
        statement.bindText(4, __listTypeConverter.fromListToString(entity.registrationNumber))
        statement.bindText(5, entity.registrationNumberIntl)
        val _tmp: Int = if (entity.vatCode) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.positionId.toLong())
        statement.bindLong(8, entity.activityId.toLong())
        statement.bindText(9, entity.website)
        statement.bindText(10, entity.flb)
        // Bank slots 11–13 follow the same rule as in the insert path: values when present, three
        // NULLs when absent.
        val _tmpBank: CompanyBankLocalEntity? = entity.bank
        if (_tmpBank != null) {
          statement.bindText(11, _tmpBank.name)
          statement.bindText(12, _tmpBank.branch)
          statement.bindText(13, _tmpBank.account)
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
        }
        // Address handling matches the insert adapter: a null address NULLs slots 14–39, and a
        // null locality NULLs slots 22–31.
        val _tmpAddress: AddressLocalEntity? = entity.address
        if (_tmpAddress != null) {
          statement.bindLong(14, _tmpAddress.id.toLong())
          statement.bindText(15, _tmpAddress.street)
          statement.bindText(16, _tmpAddress.floor)
          statement.bindText(17, _tmpAddress.quarter)
          statement.bindText(18, _tmpAddress.zipCode)
          statement.bindText(19, _tmpAddress.contactPersonName)
          statement.bindText(20, _tmpAddress.contactPersonPhone)
          val _tmp_1: Int = if (_tmpAddress.isDefault) 1 else 0
          statement.bindLong(21, _tmp_1.toLong())
          val _tmpLocality: LocalityLocalEntity? = _tmpAddress.locality
          if (_tmpLocality != null) {
            statement.bindLong(22, _tmpLocality.id.toLong())
            statement.bindText(23, _tmpLocality.name)
            statement.bindLong(24, _tmpLocality.pickupPointsCount.toLong())
            statement.bindText(25, _tmpLocality.regionName)
            statement.bindText(26, _tmpLocality.zipCode)
            val _tmp_2: Int = if (_tmpLocality.isFavorite) 1 else 0
            statement.bindLong(27, _tmp_2.toLong())
            val _tmpRegion: RegionLocalEntity? = _tmpLocality.region
            if (_tmpRegion != null) {
              statement.bindLong(28, _tmpRegion.id.toLong())
              statement.bindText(29, _tmpRegion.name)
              statement.bindLong(30, _tmpRegion.pickupPointsCount.toLong())
              val _tmp_3: Int = if (_tmpRegion.isFavorite) 1 else 0
              statement.bindLong(31, _tmp_3.toLong())
            } else {
              statement.bindNull(28)
              statement.bindNull(29)
              statement.bindNull(30)
              statement.bindNull(31)
            }
          } else {
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
          }
          val _tmpRegion_1: RegionLocalEntity? = _tmpAddress.region
          if (_tmpRegion_1 != null) {
            statement.bindLong(32, _tmpRegion_1.id.toLong())
            statement.bindText(33, _tmpRegion_1.name)
            statement.bindLong(34, _tmpRegion_1.pickupPointsCount.toLong())
            val _tmp_4: Int = if (_tmpRegion_1.isFavorite) 1 else 0
            statement.bindLong(35, _tmp_4.toLong())
          } else {
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
          }
          val _tmpLocation: AddressLocationLocalEntity? = _tmpAddress.location
          if (_tmpLocation != null) {
            statement.bindLong(36, _tmpLocation.addressId.toLong())
            statement.bindDouble(37, _tmpLocation.latitude)
            statement.bindDouble(38, _tmpLocation.longitude)
            statement.bindLong(39, _tmpLocation.provider.toLong())
          } else {
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
          }
        } else {
          // An update that drops the address sets every address_* column to NULL, so the address
          // stored before is erased rather than kept.
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
        }
        val _tmpGroupTax: CompanyGroupTaxLocalEntity? = entity.groupTax
        if (_tmpGroupTax != null) {
          statement.bindText(40, _tmpGroupTax.number)
          val _tmp_5: Int = if (_tmpGroupTax.applicability) 1 else 0
          statement.bindLong(41, _tmp_5.toLong())
        } else {
          // Removing the group tax in an update NULLs both columns, and the readers then return
          // groupTax as null.
          statement.bindNull(40)
          statement.bindNull(41)
        }
        // Slot 42 feeds WHERE id = ?. Because slot 1 sets id to the same value, the row keeps its
        // id. Example: an entity with id 7 binds 7 in slots 1 and 42 and changes only the row
        // whose id is 7.
        statement.bindLong(42, entity.id.toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, transaction true), so a
   * failing insert is rolled back.
   */
  public override suspend fun insertCompany(company: CompanyLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCompanyLocalEntity.insert(_connection, company)
  }

  /**
   * The whole list is written inside one transaction, so an error on any company rolls back the
   * companies written before it. An empty list writes nothing.
   */
  public override suspend fun insertAllCompanies(companies: List<CompanyLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCompanyLocalEntity.insert(_connection, companies)
  }

  /**
   * Deletes the row whose id equals company.id inside a write transaction; a company that is not
   * in the table changes nothing.
   */
  public override suspend fun deleteCompany(company: CompanyLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCompanyLocalEntity.handle(_connection, company)
  }

  /**
   * Updates the row whose id equals company.id. If no row has that id nothing is written, whereas
   * insertCompany would add the row.
   */
  public override suspend fun updateCompany(company: CompanyLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCompanyLocalEntity.handle(_connection, company)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun setAllCompanies(companies: List<CompanyLocalEntity>): Unit = performInTransactionSuspending(__db) {
    // The super@CompanyDao_Impl qualifier calls CompanyDao's own body. An unqualified call would
    // dispatch back to this override and recurse without end.
    super@CompanyDao_Impl.setAllCompanies(companies)
  }

  /**
   * Returns a Flow that runs the query when collected and again each time companies_table is
   * reported as changed, emitting a freshly built list each time.
   */
  public override fun getCompaniesFlow(): Flow<List<CompanyLocalEntity>> {
    // SELECT * returns every column; the mapper finds each column by name, so the physical column
    // order does not matter.
    val _sql: String = "SELECT * FROM companies_table"
    // The table-name array ties this query to change tracking, so writes to companies_table cause
    // a re-query. The false argument means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("companies_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether mapping finishes or throws partway through
      // a row.
      try {
        // Indices are looked up once per query run, before stepping. getColumnIndexOrThrow fails
        // at once if a column named here is missing from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFiscalCodeParts: Int = getColumnIndexOrThrow(_stmt, "fiscalCodeParts")
        val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
        val _columnIndexOfRegistrationNumberIntl: Int = getColumnIndexOrThrow(_stmt, "registrationNumberIntl")
        val _columnIndexOfVatCode: Int = getColumnIndexOrThrow(_stmt, "vatCode")
        val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "positionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFlb: Int = getColumnIndexOrThrow(_stmt, "flb")
        val _columnIndexOfBank: Int = getColumnIndexOrThrow(_stmt, "bank_name")
        val _columnIndexOfBranch: Int = getColumnIndexOrThrow(_stmt, "bank_branch")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "bank_account")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "address_id")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "address_street")
        val _columnIndexOfFloor: Int = getColumnIndexOrThrow(_stmt, "address_floor")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "address_quarter")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "address_zipCode")
        val _columnIndexOfContactPersonName: Int = getColumnIndexOrThrow(_stmt, "address_contactPersonName")
        val _columnIndexOfContactPersonPhone: Int = getColumnIndexOrThrow(_stmt, "address_contactPersonPhone")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "address_isDefault")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "address_locality_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "address_locality_pickupPointsCount")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "address_locality_regionName")
        val _columnIndexOfZipCode_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "address_locality_isFavorite")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_id")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_isFavorite")
        val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt, "address_region_id")
        val _columnIndexOfName_3: Int = getColumnIndexOrThrow(_stmt, "address_region_name")
        val _columnIndexOfPickupPointsCount_2: Int = getColumnIndexOrThrow(_stmt, "address_region_pickupPointsCount")
        val _columnIndexOfIsFavorite_2: Int = getColumnIndexOrThrow(_stmt, "address_region_isFavorite")
        val _columnIndexOfAddressId: Int = getColumnIndexOrThrow(_stmt, "address_location_addressId")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "address_location_latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "address_location_longitude")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "address_location_provider")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "group_tax_number")
        val _columnIndexOfApplicability: Int = getColumnIndexOrThrow(_stmt, "group_tax_applicability")
        // Starts empty, so an empty table emits an empty list rather than null.
        val _result: MutableList<CompanyLocalEntity> = mutableListOf<CompanyLocalEntity>()
        // step() advances one row at a time and returns false after the last row; each pass builds
        // one CompanyLocalEntity.
        while (_stmt.step()) {
          val _item: CompanyLocalEntity
          val _tmpId: Int
          // The id is narrowed from Long; ids are always written from an Int, so the narrowing
          // gives back the stored value.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFiscalCodeParts: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFiscalCodeParts)
          // Decoded by the same converter instance that encoded the list on write.
          _tmpFiscalCodeParts = __listTypeConverter.fromStringToList(_tmp)
          val _tmpRegistrationNumber: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfRegistrationNumber)
          _tmpRegistrationNumber = __listTypeConverter.fromStringToList(_tmp_1)
          val _tmpRegistrationNumberIntl: String
          _tmpRegistrationNumberIntl = _stmt.getText(_columnIndexOfRegistrationNumberIntl)
          val _tmpVatCode: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfVatCode).toInt()
          // Example: a stored 1 gives true, 0 gives false, and any other nonzero integer also
          // gives true.
          _tmpVatCode = _tmp_2 != 0
          val _tmpPositionId: Int
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId).toInt()
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId).toInt()
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFlb: String
          _tmpFlb = _stmt.getText(_columnIndexOfFlb)
          // A nested object is null only if every one of its columns is NULL. A single non-NULL
          // column makes the reader build the object and read all of its columns.
          val _tmpBank: CompanyBankLocalEntity?
          if (_stmt.isNull(_columnIndexOfBank) && _stmt.isNull(_columnIndexOfBranch) && _stmt.isNull(_columnIndexOfAccount)) {
            _tmpBank = null
          } else {
            val _tmpName_17: String
            _tmpName_17 = _stmt.getText(_columnIndexOfBank)
            val _tmpBranch: String
            _tmpBranch = _stmt.getText(_columnIndexOfBranch)
            val _tmpAccount: String
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
            _tmpBank = CompanyBankLocalEntity(_tmpName_17,_tmpBranch,_tmpAccount)
          }
          // The address test spans all 26 columns 14–39. Example: an address with no locality,
          // region or location leaves only slots 14–21 set. Because address_id is non-NULL the
          // address is built, and its three nested parts come back null.
          val _tmpAddress: AddressLocalEntity?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfFloor) && _stmt.isNull(_columnIndexOfQuarter) && _stmt.isNull(_columnIndexOfZipCode) && _stmt.isNull(_columnIndexOfContactPersonName) && _stmt.isNull(_columnIndexOfContactPersonPhone) && _stmt.isNull(_columnIndexOfIsDefault) && _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount) && _stmt.isNull(_columnIndexOfRegionName) && _stmt.isNull(_columnIndexOfZipCode_1) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1) && _stmt.isNull(_columnIndexOfId_4) && _stmt.isNull(_columnIndexOfName_3) && _stmt.isNull(_columnIndexOfPickupPointsCount_2) && _stmt.isNull(_columnIndexOfIsFavorite_2) && _stmt.isNull(_columnIndexOfAddressId) && _stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfProvider)) {
            _tmpAddress = null
          } else {
            val _tmpId_1: Int
            // Read without a separate null check once the address branch is taken; the write
            // adapters always give a present address a non-NULL address_id.
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpStreet: String
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpFloor: String
            _tmpFloor = _stmt.getText(_columnIndexOfFloor)
            val _tmpQuarter: String
            _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
            val _tmpZipCode: String
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
            val _tmpContactPersonName: String
            _tmpContactPersonName = _stmt.getText(_columnIndexOfContactPersonName)
            val _tmpContactPersonPhone: String
            _tmpContactPersonPhone = _stmt.getText(_columnIndexOfContactPersonPhone)
            val _tmpIsDefault: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
            _tmpIsDefault = _tmp_3 != 0
            // The locality test includes its nested region's four columns, matching how the
            // writers NULL slots 22–31 together.
            val _tmpLocality: LocalityLocalEntity?
            if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount) && _stmt.isNull(_columnIndexOfRegionName) && _stmt.isNull(_columnIndexOfZipCode_1) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1)) {
              _tmpLocality = null
            } else {
              val _tmpId_2: Int
              _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
              val _tmpName_1: String
              _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
              val _tmpPickupPointsCount: Int
              _tmpPickupPointsCount = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
              val _tmpRegionName: String
              _tmpRegionName = _stmt.getText(_columnIndexOfRegionName)
              val _tmpZipCode_1: String
              _tmpZipCode_1 = _stmt.getText(_columnIndexOfZipCode_1)
              val _tmpIsFavorite: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
              _tmpIsFavorite = _tmp_4 != 0
              // This region, under the locality, reads the address_locality_region_* columns,
              // which are distinct from the address's own region read below.
              val _tmpRegion: RegionLocalEntity?
              if (_stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1)) {
                _tmpRegion = null
              } else {
                val _tmpId_3: Int
                _tmpId_3 = _stmt.getLong(_columnIndexOfId_3).toInt()
                val _tmpName_2: String
                _tmpName_2 = _stmt.getText(_columnIndexOfName_2)
                val _tmpPickupPointsCount_1: Int
                _tmpPickupPointsCount_1 = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
                val _tmpIsFavorite_1: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt()
                _tmpIsFavorite_1 = _tmp_5 != 0
                _tmpRegion = RegionLocalEntity(_tmpId_3,_tmpName_2,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
              }
              // Constructor order differs from column order here: the region is the fourth
              // argument, before regionName and zipCode.
              _tmpLocality = LocalityLocalEntity(_tmpId_2,_tmpName_1,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode_1,_tmpIsFavorite)
            }
            // The address's own region, read from the address_region_* columns independently of
            // the locality branch.
            val _tmpRegion_1: RegionLocalEntity?
            if (_stmt.isNull(_columnIndexOfId_4) && _stmt.isNull(_columnIndexOfName_3) && _stmt.isNull(_columnIndexOfPickupPointsCount_2) && _stmt.isNull(_columnIndexOfIsFavorite_2)) {
              _tmpRegion_1 = null
            } else {
              val _tmpId_4: Int
              _tmpId_4 = _stmt.getLong(_columnIndexOfId_4).toInt()
              val _tmpName_3: String
              _tmpName_3 = _stmt.getText(_columnIndexOfName_3)
              val _tmpPickupPointsCount_2: Int
              _tmpPickupPointsCount_2 = _stmt.getLong(_columnIndexOfPickupPointsCount_2).toInt()
              val _tmpIsFavorite_2: Boolean
              val _tmp_6: Int
              _tmp_6 = _stmt.getLong(_columnIndexOfIsFavorite_2).toInt()
              _tmpIsFavorite_2 = _tmp_6 != 0
              _tmpRegion_1 = RegionLocalEntity(_tmpId_4,_tmpName_3,_tmpPickupPointsCount_2,_tmpIsFavorite_2)
            }
            // Coordinates come back through getDouble, matching bindDouble on write.
            val _tmpLocation: AddressLocationLocalEntity?
            if (_stmt.isNull(_columnIndexOfAddressId) && _stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfProvider)) {
              _tmpLocation = null
            } else {
              val _tmpAddressId: Int
              _tmpAddressId = _stmt.getLong(_columnIndexOfAddressId).toInt()
              val _tmpLatitude: Double
              _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
              val _tmpLongitude: Double
              _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
              val _tmpProvider: Int
              _tmpProvider = _stmt.getLong(_columnIndexOfProvider).toInt()
              _tmpLocation = AddressLocationLocalEntity(_tmpAddressId,_tmpLatitude,_tmpLongitude,_tmpProvider)
            }
            // Nested parts are built innermost first and then passed into the address in its
            // constructor's order.
            _tmpAddress = AddressLocalEntity(_tmpId_1,_tmpStreet,_tmpFloor,_tmpQuarter,_tmpZipCode,_tmpContactPersonName,_tmpContactPersonPhone,_tmpIsDefault,_tmpLocality,_tmpRegion_1,_tmpLocation)
          }
          // Group tax is null only when both group_tax columns are NULL.
          val _tmpGroupTax: CompanyGroupTaxLocalEntity?
          if (_stmt.isNull(_columnIndexOfNumber) && _stmt.isNull(_columnIndexOfApplicability)) {
            _tmpGroupTax = null
          } else {
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            val _tmpApplicability: Boolean
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfApplicability).toInt()
            _tmpApplicability = _tmp_7 != 0
            _tmpGroupTax = CompanyGroupTaxLocalEntity(_tmpNumber,_tmpApplicability)
          }
          // Arguments are positional, so reordering the entity's constructor parameters would
          // silently swap same-typed values here.
          _item = CompanyLocalEntity(_tmpId,_tmpName,_tmpFiscalCodeParts,_tmpRegistrationNumber,_tmpRegistrationNumberIntl,_tmpVatCode,_tmpPositionId,_tmpActivityId,_tmpWebsite,_tmpFlb,_tmpBank,_tmpAddress,_tmpGroupTax)
          _result.add(_item)
        }
        // Last expression of the try block, so it is the list this query run emits.
        _result
      } finally {
        // Runs even if a getText or converter call throws, so a failed row does not leave the
        // prepared statement open.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the whole table using the same mapping as getCompaniesFlow; it returns a
   * snapshot that does not change after later writes.
   */
  public override suspend fun getAllCompanies(): List<CompanyLocalEntity> {
    val _sql: String = "SELECT * FROM companies_table"
    // Asks for a read-only connection and no transaction (arguments true, false), unlike the write
    // methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are found by name once per call. The names must match the insert and update
        // statements exactly, including prefixes such as address_locality_region_.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFiscalCodeParts: Int = getColumnIndexOrThrow(_stmt, "fiscalCodeParts")
        val _columnIndexOfRegistrationNumber: Int = getColumnIndexOrThrow(_stmt, "registrationNumber")
        val _columnIndexOfRegistrationNumberIntl: Int = getColumnIndexOrThrow(_stmt, "registrationNumberIntl")
        val _columnIndexOfVatCode: Int = getColumnIndexOrThrow(_stmt, "vatCode")
        val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "positionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
        val _columnIndexOfFlb: Int = getColumnIndexOrThrow(_stmt, "flb")
        val _columnIndexOfBank: Int = getColumnIndexOrThrow(_stmt, "bank_name")
        val _columnIndexOfBranch: Int = getColumnIndexOrThrow(_stmt, "bank_branch")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "bank_account")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "address_id")
        val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "address_street")
        val _columnIndexOfFloor: Int = getColumnIndexOrThrow(_stmt, "address_floor")
        val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_stmt, "address_quarter")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "address_zipCode")
        val _columnIndexOfContactPersonName: Int = getColumnIndexOrThrow(_stmt, "address_contactPersonName")
        val _columnIndexOfContactPersonPhone: Int = getColumnIndexOrThrow(_stmt, "address_contactPersonPhone")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "address_isDefault")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "address_locality_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "address_locality_pickupPointsCount")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "address_locality_regionName")
        val _columnIndexOfZipCode_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "address_locality_isFavorite")
        val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_id")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "address_locality_region_isFavorite")
        val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt, "address_region_id")
        val _columnIndexOfName_3: Int = getColumnIndexOrThrow(_stmt, "address_region_name")
        val _columnIndexOfPickupPointsCount_2: Int = getColumnIndexOrThrow(_stmt, "address_region_pickupPointsCount")
        val _columnIndexOfIsFavorite_2: Int = getColumnIndexOrThrow(_stmt, "address_region_isFavorite")
        val _columnIndexOfAddressId: Int = getColumnIndexOrThrow(_stmt, "address_location_addressId")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "address_location_latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "address_location_longitude")
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "address_location_provider")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "group_tax_number")
        val _columnIndexOfApplicability: Int = getColumnIndexOrThrow(_stmt, "group_tax_applicability")
        val _result: MutableList<CompanyLocalEntity> = mutableListOf<CompanyLocalEntity>()
        // Each row becomes one company; an empty table returns an empty list.
        while (_stmt.step()) {
          val _item: CompanyLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFiscalCodeParts: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFiscalCodeParts)
          // Existing rows are decoded with this call, so any change to how the converter encodes
          // lists must still decode text stored by earlier writes.
          _tmpFiscalCodeParts = __listTypeConverter.fromStringToList(_tmp)
          val _tmpRegistrationNumber: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfRegistrationNumber)
          _tmpRegistrationNumber = __listTypeConverter.fromStringToList(_tmp_1)
          val _tmpRegistrationNumberIntl: String
          _tmpRegistrationNumberIntl = _stmt.getText(_columnIndexOfRegistrationNumberIntl)
          val _tmpVatCode: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfVatCode).toInt()
          _tmpVatCode = _tmp_2 != 0
          val _tmpPositionId: Int
          _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId).toInt()
          val _tmpActivityId: Int
          _tmpActivityId = _stmt.getLong(_columnIndexOfActivityId).toInt()
          val _tmpWebsite: String
          _tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
          val _tmpFlb: String
          _tmpFlb = _stmt.getText(_columnIndexOfFlb)
          // Same all-NULL rule as the Flow reader: a bank written as absent had all three of its
          // columns set to NULL by the write adapters.
          val _tmpBank: CompanyBankLocalEntity?
          if (_stmt.isNull(_columnIndexOfBank) && _stmt.isNull(_columnIndexOfBranch) && _stmt.isNull(_columnIndexOfAccount)) {
            _tmpBank = null
          } else {
            val _tmpName_17: String
            _tmpName_17 = _stmt.getText(_columnIndexOfBank)
            val _tmpBranch: String
            _tmpBranch = _stmt.getText(_columnIndexOfBranch)
            val _tmpAccount: String
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
            _tmpBank = CompanyBankLocalEntity(_tmpName_17,_tmpBranch,_tmpAccount)
          }
          // The address is rebuilt only if at least one of the 26 address-related columns holds a
          // value.
          val _tmpAddress: AddressLocalEntity?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfStreet) && _stmt.isNull(_columnIndexOfFloor) && _stmt.isNull(_columnIndexOfQuarter) && _stmt.isNull(_columnIndexOfZipCode) && _stmt.isNull(_columnIndexOfContactPersonName) && _stmt.isNull(_columnIndexOfContactPersonPhone) && _stmt.isNull(_columnIndexOfIsDefault) && _stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount) && _stmt.isNull(_columnIndexOfRegionName) && _stmt.isNull(_columnIndexOfZipCode_1) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1) && _stmt.isNull(_columnIndexOfId_4) && _stmt.isNull(_columnIndexOfName_3) && _stmt.isNull(_columnIndexOfPickupPointsCount_2) && _stmt.isNull(_columnIndexOfIsFavorite_2) && _stmt.isNull(_columnIndexOfAddressId) && _stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfProvider)) {
            _tmpAddress = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpStreet: String
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
            val _tmpFloor: String
            _tmpFloor = _stmt.getText(_columnIndexOfFloor)
            val _tmpQuarter: String
            _tmpQuarter = _stmt.getText(_columnIndexOfQuarter)
            val _tmpZipCode: String
            _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
            val _tmpContactPersonName: String
            _tmpContactPersonName = _stmt.getText(_columnIndexOfContactPersonName)
            val _tmpContactPersonPhone: String
            _tmpContactPersonPhone = _stmt.getText(_columnIndexOfContactPersonPhone)
            val _tmpIsDefault: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
            _tmpIsDefault = _tmp_3 != 0
            // The locality together with its region's columns, matching slots 22–31 on the write
            // side.
            val _tmpLocality: LocalityLocalEntity?
            if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount) && _stmt.isNull(_columnIndexOfRegionName) && _stmt.isNull(_columnIndexOfZipCode_1) && _stmt.isNull(_columnIndexOfIsFavorite) && _stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1)) {
              _tmpLocality = null
            } else {
              val _tmpId_2: Int
              _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
              val _tmpName_1: String
              _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
              val _tmpPickupPointsCount: Int
              _tmpPickupPointsCount = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
              val _tmpRegionName: String
              _tmpRegionName = _stmt.getText(_columnIndexOfRegionName)
              val _tmpZipCode_1: String
              _tmpZipCode_1 = _stmt.getText(_columnIndexOfZipCode_1)
              val _tmpIsFavorite: Boolean
              val _tmp_4: Int
              _tmp_4 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
              _tmpIsFavorite = _tmp_4 != 0
              val _tmpRegion: RegionLocalEntity?
              if (_stmt.isNull(_columnIndexOfId_3) && _stmt.isNull(_columnIndexOfName_2) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1)) {
                _tmpRegion = null
              } else {
                val _tmpId_3: Int
                _tmpId_3 = _stmt.getLong(_columnIndexOfId_3).toInt()
                val _tmpName_2: String
                _tmpName_2 = _stmt.getText(_columnIndexOfName_2)
                val _tmpPickupPointsCount_1: Int
                _tmpPickupPointsCount_1 = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
                val _tmpIsFavorite_1: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt()
                _tmpIsFavorite_1 = _tmp_5 != 0
                _tmpRegion = RegionLocalEntity(_tmpId_3,_tmpName_2,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
              }
              _tmpLocality = LocalityLocalEntity(_tmpId_2,_tmpName_1,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode_1,_tmpIsFavorite)
            }
            val _tmpRegion_1: RegionLocalEntity?
            if (_stmt.isNull(_columnIndexOfId_4) && _stmt.isNull(_columnIndexOfName_3) && _stmt.isNull(_columnIndexOfPickupPointsCount_2) && _stmt.isNull(_columnIndexOfIsFavorite_2)) {
              _tmpRegion_1 = null
            } else {
              val _tmpId_4: Int
              _tmpId_4 = _stmt.getLong(_columnIndexOfId_4).toInt()
              val _tmpName_3: String
              _tmpName_3 = _stmt.getText(_columnIndexOfName_3)
              val _tmpPickupPointsCount_2: Int
              _tmpPickupPointsCount_2 = _stmt.getLong(_columnIndexOfPickupPointsCount_2).toInt()
              val _tmpIsFavorite_2: Boolean
              val _tmp_6: Int
              _tmp_6 = _stmt.getLong(_columnIndexOfIsFavorite_2).toInt()
              _tmpIsFavorite_2 = _tmp_6 != 0
              _tmpRegion_1 = RegionLocalEntity(_tmpId_4,_tmpName_3,_tmpPickupPointsCount_2,_tmpIsFavorite_2)
            }
            // The location is null when its four columns are all NULL; otherwise addressId,
            // latitude, longitude and provider are read.
            val _tmpLocation: AddressLocationLocalEntity?
            if (_stmt.isNull(_columnIndexOfAddressId) && _stmt.isNull(_columnIndexOfLatitude) && _stmt.isNull(_columnIndexOfLongitude) && _stmt.isNull(_columnIndexOfProvider)) {
              _tmpLocation = null
            } else {
              val _tmpAddressId: Int
              _tmpAddressId = _stmt.getLong(_columnIndexOfAddressId).toInt()
              val _tmpLatitude: Double
              _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
              val _tmpLongitude: Double
              _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
              val _tmpProvider: Int
              _tmpProvider = _stmt.getLong(_columnIndexOfProvider).toInt()
              _tmpLocation = AddressLocationLocalEntity(_tmpAddressId,_tmpLatitude,_tmpLongitude,_tmpProvider)
            }
            _tmpAddress = AddressLocalEntity(_tmpId_1,_tmpStreet,_tmpFloor,_tmpQuarter,_tmpZipCode,_tmpContactPersonName,_tmpContactPersonPhone,_tmpIsDefault,_tmpLocality,_tmpRegion_1,_tmpLocation)
          }
          // Both group_tax columns NULL means no group tax.
          val _tmpGroupTax: CompanyGroupTaxLocalEntity?
          if (_stmt.isNull(_columnIndexOfNumber) && _stmt.isNull(_columnIndexOfApplicability)) {
            _tmpGroupTax = null
          } else {
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            val _tmpApplicability: Boolean
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfApplicability).toInt()
            _tmpApplicability = _tmp_7 != 0
            _tmpGroupTax = CompanyGroupTaxLocalEntity(_tmpNumber,_tmpApplicability)
          }
          // Builds the company from the decoded scalars, the two decoded lists and the three
          // optional nested objects.
          _item = CompanyLocalEntity(_tmpId,_tmpName,_tmpFiscalCodeParts,_tmpRegistrationNumber,_tmpRegistrationNumberIntl,_tmpVatCode,_tmpPositionId,_tmpActivityId,_tmpWebsite,_tmpFlb,_tmpBank,_tmpAddress,_tmpGroupTax)
          _result.add(_item)
        }
        // Returned as the suspend function's result once every row has been read.
        _result
      } finally {
        // Closed in finally so an exception during mapping still releases the statement.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id without needing a full entity; an id with no matching row deletes nothing and
   * raises no error.
   */
  public override suspend fun deleteCompanyById(companyId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM companies_table WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are numbered from 1, and this statement has exactly one.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, companyId.toLong())
      // A single step runs the DELETE; it produces no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row of companies_table inside a write transaction. The table itself remains, and
   * later reads return an empty list.
   */
  public override suspend fun deleteAllCompanies(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM companies_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Runs the unconditional DELETE; there are no arguments to bind.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports the type converters this DAO needs to be given from outside.
   */
  public companion object {
    /**
     * Empty because the one converter this class uses is created in its own __listTypeConverter
     * field rather than being supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
