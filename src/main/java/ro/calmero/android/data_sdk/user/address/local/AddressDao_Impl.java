/*
 * Stores and loads user addresses in the Room table addresses_table, flattening each
 * AddressLocalEntity and its three optional nested parts (a locality that may carry its own
 * region, a separate region, and a map location) into 23 prefixed columns. The constructor builds
 * four reusable statements: insert, delete and update adapters, plus a shared delete-all
 * statement. The suspend methods run those statements inside write transactions through
 * CoroutinesRoom. The two read paths run SELECT * and rebuild the nested objects, returning null
 * for a nested part whose columns are all NULL. One read returns a Flow that re-runs the query
 * when the table changes; the other runs the query once.
 */
package ro.calmero.android.data_sdk.user.address.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity;
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity;
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocalEntity;
import ro.calmero.android.data_sdk.user.address.local.data.AddressLocationLocalEntity;

/**
 * Implements AddressDao on top of one RoomDatabase. Every write goes through one of the adapters
 * or statements held in the fields below, so the column lists in their SQL and the bind indices
 * must stay in step with the read code's column names.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // The database every statement is compiled against and every transaction is opened on; it is
  // shared by all methods.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so a row that conflicts on a unique key is
  // replaced rather than raising an error.
  private final EntityInsertionAdapter<AddressLocalEntity> __insertionAdapterOfAddressLocalEntity;

  // Deletes by id alone; the other fields of the entity passed in play no part in choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<AddressLocalEntity> __deletionAdapterOfAddressLocalEntity;

  // Rewrites every column of the row whose id matches the entity's id, under UPDATE OR ABORT.
  private final EntityDeletionOrUpdateAdapter<AddressLocalEntity> __updateAdapterOfAddressLocalEntity;

  // Reusable unbound DELETE for the whole table; it is acquired and released around each use
  // rather than rebuilt per call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAddresses;

  // Only creates the adapter and statement objects and keeps the database; no SQL runs here.
  public AddressDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressLocalEntity = new EntityInsertionAdapter<AddressLocalEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 23 placeholders follow this column order, and bind() below fills them by position,
        // so adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `addresses_table` (`id`,`street`,`floor`,`quarter`,`zipCode`,`contactPersonName`,`contactPersonPhone`,`isDefault`,`locality_id`,`locality_name`,`locality_pickupPointsCount`,`locality_regionName`,`locality_zipCode`,`locality_region_id`,`locality_region_name`,`locality_region_pickupPointsCount`,`region_id`,`region_name`,`region_pickupPointsCount`,`location_addressId`,`location_latitude`,`location_longitude`,`location_provider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressLocalEntity value) {
        // Positions 1 to 8 are the top-level fields; each nullable string is bound as NULL rather
        // than skipped, so no placeholder is left unset.
        stmt.bindLong(1, value.getId());
        if (value.getStreet() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStreet());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloor());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuarter());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZipCode());
        }
        if (value.getContactPersonName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactPersonName());
        }
        if (value.getContactPersonPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPersonPhone());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0, and the readers turn any nonzero value back into true.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // A null locality writes NULL into all eight locality columns (9 to 16), including the
        // three for its nested region; the readers rely on that all-NULL pattern to rebuild a null
        // locality.
        final LocalityLocalEntity _tmpLocality = value.getLocality();
        if (_tmpLocality != null) {
          stmt.bindLong(9, _tmpLocality.getId());
          if (_tmpLocality.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLocality.getName());
          }
          stmt.bindLong(11, _tmpLocality.getPickupPointsCount());
          if (_tmpLocality.getRegionName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLocality.getRegionName());
          }
          if (_tmpLocality.getZipCode() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLocality.getZipCode());
          }
          // The locality's own region fills positions 14 to 16. For example, a locality with no
          // region binds 9 to 13 from the locality and NULL into 14, 15 and 16.
          final RegionLocalEntity _tmpLocalityRegion = _tmpLocality.getRegion();
          if (_tmpLocalityRegion != null) {
            stmt.bindLong(14, _tmpLocalityRegion.getId());
            if (_tmpLocalityRegion.getName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpLocalityRegion.getName());
            }
            stmt.bindLong(16, _tmpLocalityRegion.getPickupPointsCount());
          } else {
            // Binding NULL here keeps the nested region columns empty, so on read the three-column
            // all-NULL test yields a null region inside a non-null locality.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // All eight slots are cleared, covering the nested region's slots too, because the
          // nested region can only be reached through the locality.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The address's own region is separate from the locality's region and fills positions 17
        // to 19.
        final RegionLocalEntity _tmpRegion = value.getRegion();
        if (_tmpRegion != null) {
          stmt.bindLong(17, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRegion.getName());
          }
          stmt.bindLong(19, _tmpRegion.getPickupPointsCount());
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Location fills positions 20 to 23; latitude and longitude are bound as doubles, while
        // the address id and provider are bound as integers.
        final AddressLocationLocalEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindLong(20, _tmpLocation.getAddressId());
          stmt.bindDouble(21, _tmpLocation.getLatitude());
          stmt.bindDouble(22, _tmpLocation.getLongitude());
          stmt.bindLong(23, _tmpLocation.getProvider());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // Delete statement keyed only on id; an entity whose id has no row deletes nothing and raises
    // no error.
    this.__deletionAdapterOfAddressLocalEntity = new EntityDeletionOrUpdateAdapter<AddressLocalEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `addresses_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressLocalEntity value) {
        // Only the id goes into the WHERE placeholder; every other field of the entity is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update statement that sets all 23 columns and picks the row by id through a 24th
    // placeholder.
    this.__updateAdapterOfAddressLocalEntity = new EntityDeletionOrUpdateAdapter<AddressLocalEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception, which ends
        // the surrounding transaction without a commit.
        return "UPDATE OR ABORT `addresses_table` SET `id` = ?,`street` = ?,`floor` = ?,`quarter` = ?,`zipCode` = ?,`contactPersonName` = ?,`contactPersonPhone` = ?,`isDefault` = ?,`locality_id` = ?,`locality_name` = ?,`locality_pickupPointsCount` = ?,`locality_regionName` = ?,`locality_zipCode` = ?,`locality_region_id` = ?,`locality_region_name` = ?,`locality_region_pickupPointsCount` = ?,`region_id` = ?,`region_name` = ?,`region_pickupPointsCount` = ?,`location_addressId` = ?,`location_latitude` = ?,`location_longitude` = ?,`location_provider` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AddressLocalEntity value) {
        // Positions 1 to 23 are bound in exactly the same layout as the insert adapter, so a
        // change to one bind() must be mirrored here.
        stmt.bindLong(1, value.getId());
        if (value.getStreet() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStreet());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFloor());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuarter());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZipCode());
        }
        if (value.getContactPersonName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactPersonName());
        }
        if (value.getContactPersonPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactPersonPhone());
        }
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final LocalityLocalEntity _tmpLocality = value.getLocality();
        if (_tmpLocality != null) {
          stmt.bindLong(9, _tmpLocality.getId());
          if (_tmpLocality.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLocality.getName());
          }
          stmt.bindLong(11, _tmpLocality.getPickupPointsCount());
          if (_tmpLocality.getRegionName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLocality.getRegionName());
          }
          if (_tmpLocality.getZipCode() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLocality.getZipCode());
          }
          final RegionLocalEntity _tmpLocalityRegion = _tmpLocality.getRegion();
          if (_tmpLocalityRegion != null) {
            stmt.bindLong(14, _tmpLocalityRegion.getId());
            if (_tmpLocalityRegion.getName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpLocalityRegion.getName());
            }
            stmt.bindLong(16, _tmpLocalityRegion.getPickupPointsCount());
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final RegionLocalEntity _tmpRegion = value.getRegion();
        if (_tmpRegion != null) {
          stmt.bindLong(17, _tmpRegion.getId());
          if (_tmpRegion.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRegion.getName());
          }
          stmt.bindLong(19, _tmpRegion.getPickupPointsCount());
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final AddressLocationLocalEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindLong(20, _tmpLocation.getAddressId());
          stmt.bindDouble(21, _tmpLocation.getLatitude());
          stmt.bindDouble(22, _tmpLocation.getLongitude());
          stmt.bindLong(23, _tmpLocation.getProvider());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The 24th placeholder is the WHERE id, bound from the same getter as position 1, so an
        // update matches the row whose id equals the entity's id and also writes that same id
        // back.
        stmt.bindLong(24, value.getId());
      }
    };
    // Bulk delete with no parameters; it is wrapped in a SharedSQLiteStatement so that repeated
    // calls can reuse one compiled statement.
    this.__preparedStmtOfDeleteAllAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM addresses_table";
        return _query;
      }
    };
  }

  // Suspends until a single entity is inserted or replaced; the true flag tells CoroutinesRoom
  // that this work is inside a transaction.
  @Override
  public Object insertAddress(final AddressLocalEntity address,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Explicit begin, success and end calls give a commit only when insert() returns without
        // throwing; an exception skips setTransactionSuccessful and the finally block rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddressLocalEntity.insert(address);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block always ends the transaction, so a failed insert does not leave it
          // open on this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts a list under one transaction, so the rows are committed together or, on any failure,
  // not at all.
  @Override
  public Object insertAllAddresses(final List<AddressLocalEntity> addresses,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and run in turn through the same statement; one conflicting id
          // replaces the earlier row, and an empty list commits nothing.
          __insertionAdapterOfAddressLocalEntity.insert(addresses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id matches the entity's id, inside its own transaction.
  @Override
  public Object deleteAddress(final AddressLocalEntity address,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of affected rows, but that count is dropped here, so
          // callers cannot tell a missing row from a deleted one.
          __deletionAdapterOfAddressLocalEntity.handle(address);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row whose id matches, inside a transaction; the caller gets no count of changed
  // rows.
  @Override
  public Object updateAddress(final AddressLocalEntity address,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has the entity's id, zero rows change and no exception is raised; a
          // constraint failure throws and rolls back.
          __updateAdapterOfAddressLocalEntity.handle(address);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Because the wrapper opens the transaction first, any DAO calls made by the default body nest
  // inside it and commit or roll back as one unit.
  @Override
  public Object setAllAddresses(final List<AddressLocalEntity> addresses,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AddressDao.DefaultImpls.setAllAddresses(AddressDao_Impl.this, addresses, __cont), $completion);
  }

  // Clears the whole table in one write transaction; observers of the Flow from getAddressesFlow
  // are re-queried after the table changes.
  @Override
  public Object deleteAllAddresses(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it is returned for reuse even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAddresses.acquire();
        try {
          // The transaction sits inside the acquire/release pair, so the statement is released
          // only after endTransaction has run.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing hands the compiled statement back to the shared holder; skipping this would
          // stop later deletes from reusing it.
          __preparedStmtOfDeleteAllAddresses.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow whose callable re-runs the full table query each time Room reports a
  // change to addresses_table, emitting a fresh list every time.
  @Override
  public Flow<List<AddressLocalEntity>> getAddressesFlow() {
    final String _sql = "SELECT * FROM addresses_table";
    // The query has no arguments, hence a count of 0; the same statement object is reused by every
    // run of the Flow's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each read without a transaction, and the table-name array is what Room
    // watches to decide when to re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"addresses_table"}, new Callable<List<AddressLocalEntity>>() {
      @Override
      public List<AddressLocalEntity> call() throws Exception {
        // Each run opens a new cursor over the shared statement; the cursor is closed in finally,
        // but the statement stays acquired for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfContactPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonName");
          final int _cursorIndexOfContactPersonPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonPhone");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfLocalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_id");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_name");
          final int _cursorIndexOfLocalityPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_pickupPointsCount");
          final int _cursorIndexOfLocalityRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_regionName");
          final int _cursorIndexOfLocalityZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_zipCode");
          final int _cursorIndexOfLocalityRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_id");
          final int _cursorIndexOfLocalityRegionName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_name");
          final int _cursorIndexOfLocalityRegionPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_pickupPointsCount");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
          final int _cursorIndexOfRegionPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "region_pickupPointsCount");
          final int _cursorIndexOfLocationAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_addressId");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "location_provider");
          // The list is pre-sized from the row count; an empty table gives an empty list, not
          // null.
          final List<AddressLocalEntity> _result = new ArrayList<AddressLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressLocalEntity _item;
            final int _tmpId;
            // Top-level id and isDefault are read with getInt and no null check, unlike the string
            // columns, which map NULL to a Java null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpContactPersonName;
            if (_cursor.isNull(_cursorIndexOfContactPersonName)) {
              _tmpContactPersonName = null;
            } else {
              _tmpContactPersonName = _cursor.getString(_cursorIndexOfContactPersonName);
            }
            final String _tmpContactPersonPhone;
            if (_cursor.isNull(_cursorIndexOfContactPersonPhone)) {
              _tmpContactPersonPhone = null;
            } else {
              _tmpContactPersonPhone = _cursor.getString(_cursorIndexOfContactPersonPhone);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            // Reverses the bind-time encoding: 1 reads back as true, 0 as false, and any other
            // nonzero value also reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final LocalityLocalEntity _tmpLocality;
            // A locality is built only when at least one of its eight columns, the nested region's
            // three included, is not NULL. For example, a row with only locality_name set still
            // yields a LocalityLocalEntity, whose integer fields then come from getInt on NULL
            // columns.
            if (_cursor.isNull(_cursorIndexOfLocalityId) && _cursor.isNull(_cursorIndexOfLocalityName) && _cursor.isNull(_cursorIndexOfLocalityPickupPointsCount) && _cursor.isNull(_cursorIndexOfLocalityRegionName) && _cursor.isNull(_cursorIndexOfLocalityZipCode) && _cursor.isNull(_cursorIndexOfLocalityRegionId) && _cursor.isNull(_cursorIndexOfLocalityRegionName_1) && _cursor.isNull(_cursorIndexOfLocalityRegionPickupPointsCount)) {
              _tmpLocality = null;
            } else {
              final int _tmpId_1;
              // Locality id and pickup count are read without a null check, since only the string
              // fields of the locality are checked one by one.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfLocalityId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLocalityName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLocalityName);
              }
              final int _tmpPickupPointsCount;
              _tmpPickupPointsCount = _cursor.getInt(_cursorIndexOfLocalityPickupPointsCount);
              final String _tmpRegionName;
              if (_cursor.isNull(_cursorIndexOfLocalityRegionName)) {
                _tmpRegionName = null;
              } else {
                _tmpRegionName = _cursor.getString(_cursorIndexOfLocalityRegionName);
              }
              final String _tmpZipCode_1;
              if (_cursor.isNull(_cursorIndexOfLocalityZipCode)) {
                _tmpZipCode_1 = null;
              } else {
                _tmpZipCode_1 = _cursor.getString(_cursorIndexOfLocalityZipCode);
              }
              final RegionLocalEntity _tmpRegion;
              // Same all-NULL rule one level deeper: the locality's region is null only when all
              // three locality_region_ columns are NULL, even though the locality itself exists.
              if (_cursor.isNull(_cursorIndexOfLocalityRegionId) && _cursor.isNull(_cursorIndexOfLocalityRegionName_1) && _cursor.isNull(_cursorIndexOfLocalityRegionPickupPointsCount)) {
                _tmpRegion = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfLocalityRegionId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfLocalityRegionName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfLocalityRegionName_1);
                }
                final int _tmpPickupPointsCount_1;
                _tmpPickupPointsCount_1 = _cursor.getInt(_cursorIndexOfLocalityRegionPickupPointsCount);
                _tmpRegion = new RegionLocalEntity(_tmpId_2,_tmpName_1,_tmpPickupPointsCount_1);
              }
              // Constructor order is id, name, pickup count, region, regionName, zip code, which
              // differs from the column order; keep it in step with the entity's constructor.
              _tmpLocality = new LocalityLocalEntity(_tmpId_1,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode_1);
            }
            final RegionLocalEntity _tmpRegion_1;
            // The address's own region uses its own three region_ columns and is independent of
            // the locality's region, so either one may be null without the other.
            if (_cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionName) && _cursor.isNull(_cursorIndexOfRegionPickupPointsCount)) {
              _tmpRegion_1 = null;
            } else {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfRegionId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfRegionName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfRegionName);
              }
              final int _tmpPickupPointsCount_2;
              _tmpPickupPointsCount_2 = _cursor.getInt(_cursorIndexOfRegionPickupPointsCount);
              _tmpRegion_1 = new RegionLocalEntity(_tmpId_3,_tmpName_2,_tmpPickupPointsCount_2);
            }
            final AddressLocationLocalEntity _tmpLocation;
            // Location is null only when all four location_ columns are NULL; otherwise latitude
            // and longitude are read as doubles and the two ints as integers.
            if (_cursor.isNull(_cursorIndexOfLocationAddressId) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude) && _cursor.isNull(_cursorIndexOfLocationProvider)) {
              _tmpLocation = null;
            } else {
              final int _tmpAddressId;
              _tmpAddressId = _cursor.getInt(_cursorIndexOfLocationAddressId);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              final int _tmpProvider;
              _tmpProvider = _cursor.getInt(_cursorIndexOfLocationProvider);
              _tmpLocation = new AddressLocationLocalEntity(_tmpAddressId,_tmpLatitude,_tmpLongitude,_tmpProvider);
            }
            // Assembles the entity with its three nested parts, each of which may be null
            // according to the all-NULL checks above.
            _item = new AddressLocalEntity(_tmpId,_tmpStreet,_tmpFloor,_tmpQuarter,_tmpZipCode,_tmpContactPersonName,_tmpContactPersonPhone,_tmpIsDefault,_tmpLocality,_tmpRegion_1,_tmpLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must outlive this call because the
          // Flow may run the query again.
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized, because the Flow
      // can keep re-running the query for as long as it is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of every row, suspending until the list is built; it uses the same column
  // mapping as getAddressesFlow.
  @Override
  public Object getAllAddresses(final Continuation<? super List<AddressLocalEntity>> $completion) {
    final String _sql = "SELECT * FROM addresses_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine interrupt the running query instead of
    // waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the Flow version, this runs once and is not re-run when the table changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AddressLocalEntity>>() {
      @Override
      public List<AddressLocalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfContactPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonName");
          final int _cursorIndexOfContactPersonPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonPhone");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfLocalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_id");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_name");
          final int _cursorIndexOfLocalityPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_pickupPointsCount");
          final int _cursorIndexOfLocalityRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_regionName");
          final int _cursorIndexOfLocalityZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_zipCode");
          final int _cursorIndexOfLocalityRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_id");
          final int _cursorIndexOfLocalityRegionName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_name");
          final int _cursorIndexOfLocalityRegionPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locality_region_pickupPointsCount");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
          final int _cursorIndexOfRegionPickupPointsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "region_pickupPointsCount");
          final int _cursorIndexOfLocationAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_addressId");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "location_provider");
          // Row decoding from here on matches getAddressesFlow line for line, so a change to the
          // column mapping must be made in both methods.
          final List<AddressLocalEntity> _result = new ArrayList<AddressLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AddressLocalEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpQuarter;
            if (_cursor.isNull(_cursorIndexOfQuarter)) {
              _tmpQuarter = null;
            } else {
              _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpContactPersonName;
            if (_cursor.isNull(_cursorIndexOfContactPersonName)) {
              _tmpContactPersonName = null;
            } else {
              _tmpContactPersonName = _cursor.getString(_cursorIndexOfContactPersonName);
            }
            final String _tmpContactPersonPhone;
            if (_cursor.isNull(_cursorIndexOfContactPersonPhone)) {
              _tmpContactPersonPhone = null;
            } else {
              _tmpContactPersonPhone = _cursor.getString(_cursorIndexOfContactPersonPhone);
            }
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final LocalityLocalEntity _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocalityId) && _cursor.isNull(_cursorIndexOfLocalityName) && _cursor.isNull(_cursorIndexOfLocalityPickupPointsCount) && _cursor.isNull(_cursorIndexOfLocalityRegionName) && _cursor.isNull(_cursorIndexOfLocalityZipCode) && _cursor.isNull(_cursorIndexOfLocalityRegionId) && _cursor.isNull(_cursorIndexOfLocalityRegionName_1) && _cursor.isNull(_cursorIndexOfLocalityRegionPickupPointsCount)) {
              _tmpLocality = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfLocalityId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLocalityName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLocalityName);
              }
              final int _tmpPickupPointsCount;
              _tmpPickupPointsCount = _cursor.getInt(_cursorIndexOfLocalityPickupPointsCount);
              final String _tmpRegionName;
              if (_cursor.isNull(_cursorIndexOfLocalityRegionName)) {
                _tmpRegionName = null;
              } else {
                _tmpRegionName = _cursor.getString(_cursorIndexOfLocalityRegionName);
              }
              final String _tmpZipCode_1;
              if (_cursor.isNull(_cursorIndexOfLocalityZipCode)) {
                _tmpZipCode_1 = null;
              } else {
                _tmpZipCode_1 = _cursor.getString(_cursorIndexOfLocalityZipCode);
              }
              final RegionLocalEntity _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfLocalityRegionId) && _cursor.isNull(_cursorIndexOfLocalityRegionName_1) && _cursor.isNull(_cursorIndexOfLocalityRegionPickupPointsCount)) {
                _tmpRegion = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfLocalityRegionId);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfLocalityRegionName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfLocalityRegionName_1);
                }
                final int _tmpPickupPointsCount_1;
                _tmpPickupPointsCount_1 = _cursor.getInt(_cursorIndexOfLocalityRegionPickupPointsCount);
                _tmpRegion = new RegionLocalEntity(_tmpId_2,_tmpName_1,_tmpPickupPointsCount_1);
              }
              _tmpLocality = new LocalityLocalEntity(_tmpId_1,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode_1);
            }
            final RegionLocalEntity _tmpRegion_1;
            if (_cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionName) && _cursor.isNull(_cursorIndexOfRegionPickupPointsCount)) {
              _tmpRegion_1 = null;
            } else {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfRegionId);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfRegionName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfRegionName);
              }
              final int _tmpPickupPointsCount_2;
              _tmpPickupPointsCount_2 = _cursor.getInt(_cursorIndexOfRegionPickupPointsCount);
              _tmpRegion_1 = new RegionLocalEntity(_tmpId_3,_tmpName_2,_tmpPickupPointsCount_2);
            }
            final AddressLocationLocalEntity _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocationAddressId) && _cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude) && _cursor.isNull(_cursorIndexOfLocationProvider)) {
              _tmpLocation = null;
            } else {
              final int _tmpAddressId;
              _tmpAddressId = _cursor.getInt(_cursorIndexOfLocationAddressId);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              final int _tmpProvider;
              _tmpProvider = _cursor.getInt(_cursorIndexOfLocationProvider);
              _tmpLocation = new AddressLocationLocalEntity(_tmpAddressId,_tmpLatitude,_tmpLongitude,_tmpProvider);
            }
            _item = new AddressLocalEntity(_tmpId,_tmpStreet,_tmpFloor,_tmpQuarter,_tmpZipCode,_tmpContactPersonName,_tmpContactPersonPhone,_tmpIsDefault,_tmpLocality,_tmpRegion_1,_tmpLocation);
            _result.add(_item);
          }
          // Returns the list in the cursor's row order; SELECT * has no ORDER BY, so callers
          // should not rely on any particular order.
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement in finally frees both even if
          // decoding a row throws, since this statement is never reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every stored value here is a primitive or a string, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
