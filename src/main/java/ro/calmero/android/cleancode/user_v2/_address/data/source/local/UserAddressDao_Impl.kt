/*
 * Room DAO for user_address_table, whose 27 columns hold the address fields, its locality, the
 * locality's own region, a separate region and a map location. The insert and update adapters bind
 * parameters 1 to 27 in the same column order, and update adds a 28th for the WHERE id. Insert
 * replaces a conflicting row; update and delete find the row by id only. Every write runs through
 * performBlocking in a write transaction, and selectAll reads each row back into an Address,
 * rebuilding nested objects in the reverse nesting order.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.reactivex.Single

import kotlin.reflect.KClass

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation

/**
 * Room implementation of UserAddressDao. Locality (with its region), region and location are
 * embedded as prefixed columns; an embedded object reads back as null when all its columns are
 * null. Writes run blocking on the caller's thread; selectAll runs when its Single is subscribed.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class UserAddressDao_Impl(
  __db: RoomDatabase,
) : UserAddressDao {
  private val __db: RoomDatabase

  /**
   * Holds the insert SQL and its binding; created once in init and reused for every insert call.
   */
  private val __insertAdapterOfAddress: EntityInsertAdapter<Address>

  private val __deleteAdapterOfAddress: EntityDeleteOrUpdateAdapter<Address>

  private val __updateAdapterOfAddress: EntityDeleteOrUpdateAdapter<Address>

  init {
    this.__db = __db
    this.__insertAdapterOfAddress = object : EntityInsertAdapter<Address>() {
      // OR REPLACE: a row that conflicts on a unique key is replaced instead of failing, so saving
      // an address again with the same id overwrites the stored copy.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_address_table` (`id`,`street`,`floor`,`quarter`,`zipCode`,`contactPersonName`,`contactPersonPhone`,`isDefault`,`isSelected`,`locality_id`,`locality_name_`,`locality_subName`,`locality_pickupPointsCount`,`locality_regionName`,`locality_zipCode`,`locality_region_id`,`locality_region_name_`,`locality_region_subName`,`locality_region_pickupPointsCount`,`region_id`,`region_name_`,`region_subName`,`region_pickupPointsCount`,`location_addressId`,`location_latitude`,`location_longitude`,`location_provider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Address) {
        // Parameter numbers match column positions in the list above: 1 id, 2 to 7 text fields, 8
        // and 9 flags, 10 to 19 locality with its region, 20 to 23 region, 24 to 27 location.
        statement.bindLong(1, entity.id.toLong())
        // Each nullable text field binds SQL NULL when absent, which selectAll turns back into
        // null rather than an empty string.
        val _tmp_2: String? = entity.street
        if (_tmp_2 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_2)
        }
        val _tmp_3: String? = entity.floor
        if (_tmp_3 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_3)
        }
        val _tmp_4: String? = entity.quarter
        if (_tmp_4 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_4)
        }
        val _tmp_5: String? = entity.zipCode
        if (_tmp_5 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_5)
        }
        val _tmp_6: String? = entity.contactPersonName
        if (_tmp_6 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_6)
        }
        val _tmp_7: String? = entity.contactPersonPhone
        if (_tmp_7 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_7)
        }
        // The flags are stored as 1 or 0; selectAll reads any nonzero value as true.
        statement.bindLong(8, (if (entity.isDefault) 1 else 0).toLong())
        statement.bindLong(9, (if (entity.isSelected) 1 else 0).toLong())
        // A null locality writes NULL into all ten columns 10 to 19, its nested region included,
        // which selectAll reads back as no locality.
        val _tmpLocality: Locality? = entity.locality
        if (_tmpLocality != null) {
          statement.bindLong(10, _tmpLocality.id.toLong())
          val _tmp_11: String? = _tmpLocality.name_
          if (_tmp_11 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmp_11)
          }
          val _tmp_12: String? = _tmpLocality.subName
          if (_tmp_12 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmp_12)
          }
          // pickupPointsCount is a non-null Int, so a present locality always writes a value in
          // column 13 and cannot read back as null.
          statement.bindLong(13, _tmpLocality.pickupPointsCount.toLong())
          val _tmp_14: String? = _tmpLocality.regionName
          if (_tmp_14 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmp_14)
          }
          val _tmp_15: String? = _tmpLocality.zipCode
          if (_tmp_15 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmp_15)
          }
          // The locality's region fills columns 16 to 19; when it is absent they are NULL while
          // the locality's own columns 10 to 15 keep their values.
          val _tmpLocalityRegion: Region? = _tmpLocality.region
          if (_tmpLocalityRegion != null) {
            statement.bindLong(16, _tmpLocalityRegion.id.toLong())
            val _tmp_17: String? = _tmpLocalityRegion.name_
            if (_tmp_17 == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmp_17)
            }
            val _tmp_18: String? = _tmpLocalityRegion.subName
            if (_tmp_18 == null) {
              statement.bindNull(18)
            } else {
              statement.bindText(18, _tmp_18)
            }
            // The region's count is always written when the region exists, so that region is
            // always rebuilt on read.
            statement.bindLong(19, _tmpLocalityRegion.pickupPointsCount.toLong())
          } else {
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // This region is separate from the locality's region and has its own columns 20 to 23.
        val _tmpRegion: Region? = entity.region
        if (_tmpRegion != null) {
          statement.bindLong(20, _tmpRegion.id.toLong())
          val _tmp_21: String? = _tmpRegion.name_
          if (_tmp_21 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmp_21)
          }
          val _tmp_22: String? = _tmpRegion.subName
          if (_tmp_22 == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmp_22)
          }
          statement.bindLong(23, _tmpRegion.pickupPointsCount.toLong())
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        // The location's numeric fields are not nullable, so a present location always fills
        // columns 24 to 27 and a missing one leaves all four NULL.
        val _tmpLocation: AddressLocation? = entity.location
        if (_tmpLocation != null) {
          statement.bindLong(24, _tmpLocation.addressId.toLong())
          statement.bindDouble(25, _tmpLocation.latitude)
          statement.bindDouble(26, _tmpLocation.longitude)
          statement.bindLong(27, _tmpLocation.provider.toLong())
        } else {
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
        }
      }
    }
    // Only the id is bound; the other fields of the passed address do not affect which row is
    // deleted.
    this.__deleteAdapterOfAddress = object : EntityDeleteOrUpdateAdapter<Address>() {
      protected override fun createQuery(): String =
          "DELETE FROM `user_address_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Address) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfAddress = object : EntityDeleteOrUpdateAdapter<Address>() {
      // OR ABORT: a constraint conflict makes the statement throw and leaves the row as it was.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `user_address_table` SET `id` = ?,`street` = ?,`floor` = ?,`quarter` = ?,`zipCode` = ?,`contactPersonName` = ?,`contactPersonPhone` = ?,`isDefault` = ?,`isSelected` = ?,`locality_id` = ?,`locality_name_` = ?,`locality_subName` = ?,`locality_pickupPointsCount` = ?,`locality_regionName` = ?,`locality_zipCode` = ?,`locality_region_id` = ?,`locality_region_name_` = ?,`locality_region_subName` = ?,`locality_region_pickupPointsCount` = ?,`region_id` = ?,`region_name_` = ?,`region_subName` = ?,`region_pickupPointsCount` = ?,`location_addressId` = ?,`location_latitude` = ?,`location_longitude` = ?,`location_provider` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Address) {
        // Parameters 1 to 27 follow the same order and null handling as the insert binding.
        statement.bindLong(1, entity.id.toLong())
        val _tmp_2: String? = entity.street
        if (_tmp_2 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_2)
        }
        val _tmp_3: String? = entity.floor
        if (_tmp_3 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_3)
        }
        val _tmp_4: String? = entity.quarter
        if (_tmp_4 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_4)
        }
        val _tmp_5: String? = entity.zipCode
        if (_tmp_5 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_5)
        }
        val _tmp_6: String? = entity.contactPersonName
        if (_tmp_6 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_6)
        }
        val _tmp_7: String? = entity.contactPersonPhone
        if (_tmp_7 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_7)
        }
        statement.bindLong(8, (if (entity.isDefault) 1 else 0).toLong())
        statement.bindLong(9, (if (entity.isSelected) 1 else 0).toLong())
        val _tmpLocality: Locality? = entity.locality
        if (_tmpLocality != null) {
          statement.bindLong(10, _tmpLocality.id.toLong())
          val _tmp_11: String? = _tmpLocality.name_
          if (_tmp_11 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmp_11)
          }
          val _tmp_12: String? = _tmpLocality.subName
          if (_tmp_12 == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmp_12)
          }
          statement.bindLong(13, _tmpLocality.pickupPointsCount.toLong())
          val _tmp_14: String? = _tmpLocality.regionName
          if (_tmp_14 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmp_14)
          }
          val _tmp_15: String? = _tmpLocality.zipCode
          if (_tmp_15 == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmp_15)
          }
          val _tmpLocalityRegion: Region? = _tmpLocality.region
          if (_tmpLocalityRegion != null) {
            statement.bindLong(16, _tmpLocalityRegion.id.toLong())
            val _tmp_17: String? = _tmpLocalityRegion.name_
            if (_tmp_17 == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmp_17)
            }
            val _tmp_18: String? = _tmpLocalityRegion.subName
            if (_tmp_18 == null) {
              statement.bindNull(18)
            } else {
              statement.bindText(18, _tmp_18)
            }
            statement.bindLong(19, _tmpLocalityRegion.pickupPointsCount.toLong())
          } else {
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        val _tmpRegion: Region? = entity.region
        if (_tmpRegion != null) {
          statement.bindLong(20, _tmpRegion.id.toLong())
          val _tmp_21: String? = _tmpRegion.name_
          if (_tmp_21 == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmp_21)
          }
          val _tmp_22: String? = _tmpRegion.subName
          if (_tmp_22 == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmp_22)
          }
          statement.bindLong(23, _tmpRegion.pickupPointsCount.toLong())
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        val _tmpLocation: AddressLocation? = entity.location
        if (_tmpLocation != null) {
          statement.bindLong(24, _tmpLocation.addressId.toLong())
          statement.bindDouble(25, _tmpLocation.latitude)
          statement.bindDouble(26, _tmpLocation.longitude)
          statement.bindLong(27, _tmpLocation.provider.toLong())
        } else {
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
        }
        // The WHERE key reuses entity.id, the value also written to column 1, so an update finds
        // the row by its id and never changes the id.
        statement.bindLong(28, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the rowid of the inserted or replacing row.
   */
  public override fun insert(address: Address): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfAddress.insertAndReturnId(_connection, address)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one rowid per address, in list order.
   */
  public override fun insert(addresses: List<Address>): List<Long> = performBlocking(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfAddress.insertAndReturnIdsList(_connection, addresses)
    _result
  }

  public override fun update(address: Address): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows changed, so 0 means no address with this id was stored.
    _result += __updateAdapterOfAddress.handle(_connection, address)
    _result
  }

  /**
   * The count of deleted rows is dropped; deleting an id that is not stored does nothing.
   */
  public override fun delete(address: Address) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfAddress.handle(_connection, address)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM user_address_table"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; the finally block closes the statement even if it throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun selectAll(): Single<List<Address>> {
    val _sql: String = "SELECT * FROM user_address_table"
    // The arguments make the query read-only and keep it out of a transaction; the lambda runs on
    // each subscription, so each subscriber gets a fresh read.
    return RxRoom.createSingle(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Indexes are resolved by name once before the loop, so physical column order does not
          // matter; a missing column throws.
          val _columnIndexOfid: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfstreet: Int = getColumnIndexOrThrow(_stmt, "street")
          val _columnIndexOffloor: Int = getColumnIndexOrThrow(_stmt, "floor")
          val _columnIndexOfquarter: Int = getColumnIndexOrThrow(_stmt, "quarter")
          val _columnIndexOfzipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
          val _columnIndexOfcontactPersonName: Int = getColumnIndexOrThrow(_stmt, "contactPersonName")
          val _columnIndexOfcontactPersonPhone: Int = getColumnIndexOrThrow(_stmt, "contactPersonPhone")
          val _columnIndexOfisDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
          val _columnIndexOfisSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
          val _columnIndexOflocality_id: Int = getColumnIndexOrThrow(_stmt, "locality_id")
          val _columnIndexOflocality_name_: Int = getColumnIndexOrThrow(_stmt, "locality_name_")
          val _columnIndexOflocality_subName: Int = getColumnIndexOrThrow(_stmt, "locality_subName")
          val _columnIndexOflocality_pickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "locality_pickupPointsCount")
          val _columnIndexOflocality_regionName: Int = getColumnIndexOrThrow(_stmt, "locality_regionName")
          val _columnIndexOflocality_zipCode: Int = getColumnIndexOrThrow(_stmt, "locality_zipCode")
          val _columnIndexOflocality_region_id: Int = getColumnIndexOrThrow(_stmt, "locality_region_id")
          val _columnIndexOflocality_region_name_: Int = getColumnIndexOrThrow(_stmt, "locality_region_name_")
          val _columnIndexOflocality_region_subName: Int = getColumnIndexOrThrow(_stmt, "locality_region_subName")
          val _columnIndexOflocality_region_pickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "locality_region_pickupPointsCount")
          val _columnIndexOfregion_id: Int = getColumnIndexOrThrow(_stmt, "region_id")
          val _columnIndexOfregion_name_: Int = getColumnIndexOrThrow(_stmt, "region_name_")
          val _columnIndexOfregion_subName: Int = getColumnIndexOrThrow(_stmt, "region_subName")
          val _columnIndexOfregion_pickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
          val _columnIndexOflocation_addressId: Int = getColumnIndexOrThrow(_stmt, "location_addressId")
          val _columnIndexOflocation_latitude: Int = getColumnIndexOrThrow(_stmt, "location_latitude")
          val _columnIndexOflocation_longitude: Int = getColumnIndexOrThrow(_stmt, "location_longitude")
          val _columnIndexOflocation_provider: Int = getColumnIndexOrThrow(_stmt, "location_provider")
          val _result: MutableList<Address> = mutableListOf()
          while (_stmt.step()) {
            // Stored with bindLong and narrowed back to Int here.
            val _tmp_id: Int = _stmt.getLong(_columnIndexOfid).toInt()
            // Each nullable text column is checked first, so SQL NULL becomes null rather than
            // being read as text.
            val _tmp_street: String? = if (_stmt.isNull(_columnIndexOfstreet)) null else _stmt.getText(_columnIndexOfstreet)
            val _tmp_floor: String? = if (_stmt.isNull(_columnIndexOffloor)) null else _stmt.getText(_columnIndexOffloor)
            val _tmp_quarter: String? = if (_stmt.isNull(_columnIndexOfquarter)) null else _stmt.getText(_columnIndexOfquarter)
            val _tmp_zipCode: String? = if (_stmt.isNull(_columnIndexOfzipCode)) null else _stmt.getText(_columnIndexOfzipCode)
            val _tmp_contactPersonName: String? = if (_stmt.isNull(_columnIndexOfcontactPersonName)) null else _stmt.getText(_columnIndexOfcontactPersonName)
            val _tmp_contactPersonPhone: String? = if (_stmt.isNull(_columnIndexOfcontactPersonPhone)) null else _stmt.getText(_columnIndexOfcontactPersonPhone)
            // Any nonzero value counts as true, e.g. a stored 1 gives isDefault = true.
            val _tmp_isDefault: Boolean = _stmt.getLong(_columnIndexOfisDefault).toInt() != 0
            val _tmp_isSelected: Boolean = _stmt.getLong(_columnIndexOfisSelected).toInt() != 0
            // The locality's region is built first because the Locality constructor takes it as an
            // argument.
            val _tmpLocalityRegion: Region?
            if (!(_stmt.isNull(_columnIndexOflocality_region_id) && _stmt.isNull(_columnIndexOflocality_region_name_) && _stmt.isNull(_columnIndexOflocality_region_subName) && _stmt.isNull(_columnIndexOflocality_region_pickupPointsCount))) {
              _tmpLocalityRegion = Region(_stmt.getLong(_columnIndexOflocality_region_id).toInt(), (if (_stmt.isNull(_columnIndexOflocality_region_name_)) null else _stmt.getText(_columnIndexOflocality_region_name_)), (if (_stmt.isNull(_columnIndexOflocality_region_subName)) null else _stmt.getText(_columnIndexOflocality_region_subName)), _stmt.getLong(_columnIndexOflocality_region_pickupPointsCount).toInt())
            } else {
              _tmpLocalityRegion = null
            }
            val _tmpLocality: Locality?
            if (!(_stmt.isNull(_columnIndexOflocality_id) && _stmt.isNull(_columnIndexOflocality_name_) && _stmt.isNull(_columnIndexOflocality_subName) && _stmt.isNull(_columnIndexOflocality_pickupPointsCount) && _stmt.isNull(_columnIndexOflocality_regionName) && _stmt.isNull(_columnIndexOflocality_zipCode) && _stmt.isNull(_columnIndexOflocality_region_id) && _stmt.isNull(_columnIndexOflocality_region_name_) && _stmt.isNull(_columnIndexOflocality_region_subName) && _stmt.isNull(_columnIndexOflocality_region_pickupPointsCount))) {
              // The constructor takes the region fifth, before regionName and zipCode, unlike the
              // column order.
              _tmpLocality = Locality(_stmt.getLong(_columnIndexOflocality_id).toInt(), (if (_stmt.isNull(_columnIndexOflocality_name_)) null else _stmt.getText(_columnIndexOflocality_name_)), (if (_stmt.isNull(_columnIndexOflocality_subName)) null else _stmt.getText(_columnIndexOflocality_subName)), _stmt.getLong(_columnIndexOflocality_pickupPointsCount).toInt(), _tmpLocalityRegion, (if (_stmt.isNull(_columnIndexOflocality_regionName)) null else _stmt.getText(_columnIndexOflocality_regionName)), (if (_stmt.isNull(_columnIndexOflocality_zipCode)) null else _stmt.getText(_columnIndexOflocality_zipCode)))
            } else {
              _tmpLocality = null
            }
            val _tmpRegion: Region?
            if (!(_stmt.isNull(_columnIndexOfregion_id) && _stmt.isNull(_columnIndexOfregion_name_) && _stmt.isNull(_columnIndexOfregion_subName) && _stmt.isNull(_columnIndexOfregion_pickupPointsCount))) {
              _tmpRegion = Region(_stmt.getLong(_columnIndexOfregion_id).toInt(), (if (_stmt.isNull(_columnIndexOfregion_name_)) null else _stmt.getText(_columnIndexOfregion_name_)), (if (_stmt.isNull(_columnIndexOfregion_subName)) null else _stmt.getText(_columnIndexOfregion_subName)), _stmt.getLong(_columnIndexOfregion_pickupPointsCount).toInt())
            } else {
              _tmpRegion = null
            }
            val _tmpLocation: AddressLocation?
            if (!(_stmt.isNull(_columnIndexOflocation_addressId) && _stmt.isNull(_columnIndexOflocation_latitude) && _stmt.isNull(_columnIndexOflocation_longitude) && _stmt.isNull(_columnIndexOflocation_provider))) {
              // The coordinates are read as doubles, matching bindDouble; addressId and provider
              // are narrowed from Long to Int.
              _tmpLocation = AddressLocation(_stmt.getLong(_columnIndexOflocation_addressId).toInt(), _stmt.getDouble(_columnIndexOflocation_latitude), _stmt.getDouble(_columnIndexOflocation_longitude), _stmt.getLong(_columnIndexOflocation_provider).toInt())
            } else {
              _tmpLocation = null
            }
            // Address takes locality and region before isDefault, and location before isSelected,
            // so argument order differs from column order.
            _result.add(Address(_tmp_id, _tmp_street, _tmp_floor, _tmp_quarter, _tmp_zipCode, _tmp_contactPersonName, _tmp_contactPersonPhone, _tmpLocality, _tmpRegion, _tmp_isDefault, _tmpLocation, _tmp_isSelected))
          }
          // An empty table yields an empty list, which the Single emits as a normal result.
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column is text, an integer or a real.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
