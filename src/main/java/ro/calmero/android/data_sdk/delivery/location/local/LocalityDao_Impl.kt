/*
 * Runs LocalityDao's queries against locality_table through Room's suspending helpers. Reads open
 * a read-only connection without a transaction, and writes open a writable one inside a
 * transaction. Each locality row also carries its region flattened into region_id, region_name,
 * region_pickupPointsCount and region_isFavorite. The insert adapter fills these from
 * entity.region, and every read folds them back into a RegionLocalEntity, or null when all four
 * are NULL. setFavoriteLocality wraps the interface's own default body in one transaction.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Room implementation of LocalityDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class LocalityDao_Impl(
  __db: RoomDatabase,
) : LocalityDao {
  /**
   * The database on which every query and write in this class runs.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods.
   */
  private val __insertAdapterOfLocalityLocalEntity: EntityInsertAdapter<LocalityLocalEntity>

  init {
    this.__db = __db
    /**
     * Insert adapter for localities; the column list order must match the bind indexes below.
     */
    this.__insertAdapterOfLocalityLocalEntity = object : EntityInsertAdapter<LocalityLocalEntity>() {
      // OR REPLACE means a new row that clashes on a key of the table overwrites the old row
      // instead of failing, so inserting a locality again updates it in place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `locality_table` (`id`,`name`,`pickupPointsCount`,`regionName`,`zipCode`,`isFavorite`,`region_id`,`region_name`,`region_pickupPointsCount`,`region_isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      /**
       * Room binds use 1-based positions.
       */
      protected override fun bind(statement: SQLiteStatement, entity: LocalityLocalEntity) {
        // Ids and counts are Int in the entity but are bound as 64-bit integers, the only integer
        // bind SQLiteStatement offers.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.pickupPointsCount.toLong())
        statement.bindText(4, entity.regionName)
        statement.bindText(5, entity.zipCode)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The region fields are flattened into region_* columns of the same row.
        val _tmpRegion: RegionLocalEntity? = entity.region
        if (_tmpRegion != null) {
          // Example: a region with id 7 and isFavorite true binds 7 at position 7 and 1 at
          // position 10.
          statement.bindLong(7, _tmpRegion.id.toLong())
          statement.bindText(8, _tmpRegion.name)
          statement.bindLong(9, _tmpRegion.pickupPointsCount.toLong())
          val _tmp_1: Int = if (_tmpRegion.isFavorite) 1 else 0
          statement.bindLong(10, _tmp_1.toLong())
        } else {
          // With no region, all four region columns are stored as NULL, which a read then maps back to
          // a null region.
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
      }
    }
  }

  /**
   * Returns every row as an entity, or an empty list when the table is empty. The second and third
   * arguments of performSuspending ask for a read-only connection and no transaction.
   */
  public override suspend fun getAllLocalities(): List<LocalityLocalEntity> {
    val _sql: String = "SELECT * FROM locality_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter, and a
        // missing column throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        // These four indexes point at the flattened region columns. They carry the _1 suffix
        // because the region's fields share names with the locality's.
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "region_isFavorite")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "regionName")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<LocalityLocalEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last one.
        while (_stmt.step()) {
          // Integer columns come back as Long and are narrowed with toInt() to match the entity's
          // Int fields.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpRegion: RegionLocalEntity?
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1))) {
            val _tmpId_1: Int = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpName_1: String = _stmt.getText(_columnIndexOfName_1)
            val _tmpPickupPointsCount_1: Int = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
            // Any non-zero stored value reads as true, which undoes the 1 or 0 written by the
            // insert adapter.
            val _tmpIsFavorite_1: Boolean = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt() != 0
            _tmpRegion = RegionLocalEntity(_tmpId_1,_tmpName_1,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
          } else {
            _tmpRegion = null
          }
          val _tmpRegionName: String = _stmt.getText(_columnIndexOfRegionName)
          val _tmpZipCode: String = _stmt.getText(_columnIndexOfZipCode)
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result.add(LocalityLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode,_tmpIsFavorite))
        }
        _result
      } finally {
        // The statement is closed even when a read throws, so no prepared statement outlives the
        // call.
        _stmt.close()
      }
    }
  }

  public override suspend fun getFavoriteLocality(): LocalityLocalEntity? {
    // There is no ORDER BY, so when several rows have isFavorite = 1, SQLite chooses which one
    // comes back, and LIMIT 1 keeps just that one.
    val _sql: String = "SELECT * FROM locality_table WHERE isFavorite = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "region_isFavorite")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "regionName")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: LocalityLocalEntity?
        if (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpRegion: RegionLocalEntity?
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1))) {
            val _tmpId_1: Int = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpName_1: String = _stmt.getText(_columnIndexOfName_1)
            val _tmpPickupPointsCount_1: Int = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
            val _tmpIsFavorite_1: Boolean = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt() != 0
            _tmpRegion = RegionLocalEntity(_tmpId_1,_tmpName_1,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
          } else {
            _tmpRegion = null
          }
          val _tmpRegionName: String = _stmt.getText(_columnIndexOfRegionName)
          val _tmpZipCode: String = _stmt.getText(_columnIndexOfZipCode)
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result = LocalityLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode,_tmpIsFavorite)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on the flattened region_id column, so localities stored with a null region never
   * match. No match gives an empty list, not null, despite the nullable return type.
   */
  public override suspend fun getLocalitiesByRegionId(regionId: Int): List<LocalityLocalEntity>? {
    val _sql: String = "SELECT * FROM locality_table WHERE region_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, regionId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "region_isFavorite")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "regionName")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<LocalityLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpRegion: RegionLocalEntity?
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1))) {
            val _tmpId_1: Int = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpName_1: String = _stmt.getText(_columnIndexOfName_1)
            val _tmpPickupPointsCount_1: Int = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
            val _tmpIsFavorite_1: Boolean = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt() != 0
            _tmpRegion = RegionLocalEntity(_tmpId_1,_tmpName_1,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
          } else {
            _tmpRegion = null
          }
          val _tmpRegionName: String = _stmt.getText(_columnIndexOfRegionName)
          val _tmpZipCode: String = _stmt.getText(_columnIndexOfZipCode)
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result.add(LocalityLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode,_tmpIsFavorite))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLocalitiesByZipCode(zipCode: String): List<LocalityLocalEntity>? {
    // The bound value is wrapped in % on both sides, so it matches anywhere in the zip code: 12
    // finds both 012345 and 41200. An empty string matches every row with a non-NULL zip code, and
    // a % or _ in the argument acts as a wildcard.
    val _sql: String = "SELECT * FROM locality_table WHERE zipCode LIKE '%' || ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, zipCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "region_isFavorite")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "regionName")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<LocalityLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpRegion: RegionLocalEntity?
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1))) {
            val _tmpId_1: Int = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpName_1: String = _stmt.getText(_columnIndexOfName_1)
            val _tmpPickupPointsCount_1: Int = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
            val _tmpIsFavorite_1: Boolean = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt() != 0
            _tmpRegion = RegionLocalEntity(_tmpId_1,_tmpName_1,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
          } else {
            _tmpRegion = null
          }
          val _tmpRegionName: String = _stmt.getText(_columnIndexOfRegionName)
          val _tmpZipCode: String = _stmt.getText(_columnIndexOfZipCode)
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result.add(LocalityLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode,_tmpIsFavorite))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a locality by exact name, optionally narrowed by the flattened region_name column rather
   * than the regionName column.
   */
  public override suspend fun getLocalityByName(localityName: String, regionName: String?): LocalityLocalEntity? {
    // With regionName null, ? is null holds and only the name filters. With a region given,
    // region_name must equal it exactly, which is why the same value is bound at positions 2 and
    // 3.
    val _sql: String = "SELECT * FROM locality_table WHERE name = ? AND (? is null OR region_name = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, localityName)
        if (regionName == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, regionName)
        }
        if (regionName == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, regionName)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "region_name")
        val _columnIndexOfPickupPointsCount_1: Int = getColumnIndexOrThrow(_stmt, "region_pickupPointsCount")
        val _columnIndexOfIsFavorite_1: Int = getColumnIndexOrThrow(_stmt, "region_isFavorite")
        val _columnIndexOfRegionName: Int = getColumnIndexOrThrow(_stmt, "regionName")
        val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zipCode")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: LocalityLocalEntity?
        if (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpRegion: RegionLocalEntity?
          if (!(_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfName_1) && _stmt.isNull(_columnIndexOfPickupPointsCount_1) && _stmt.isNull(_columnIndexOfIsFavorite_1))) {
            val _tmpId_1: Int = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpName_1: String = _stmt.getText(_columnIndexOfName_1)
            val _tmpPickupPointsCount_1: Int = _stmt.getLong(_columnIndexOfPickupPointsCount_1).toInt()
            val _tmpIsFavorite_1: Boolean = _stmt.getLong(_columnIndexOfIsFavorite_1).toInt() != 0
            _tmpRegion = RegionLocalEntity(_tmpId_1,_tmpName_1,_tmpPickupPointsCount_1,_tmpIsFavorite_1)
          } else {
            _tmpRegion = null
          }
          val _tmpRegionName: String = _stmt.getText(_columnIndexOfRegionName)
          val _tmpZipCode: String = _stmt.getText(_columnIndexOfZipCode)
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result = LocalityLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpRegion,_tmpRegionName,_tmpZipCode,_tmpIsFavorite)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The false and true arguments ask for a writable connection inside a transaction.
   */
  public override suspend fun insertLocality(location: LocalityLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalityLocalEntity.insert(_connection, location)
  }

  /**
   * All rows go in within one transaction, so a failure part-way rolls back the whole list rather
   * than leaving part of it stored.
   */
  public override suspend fun insertAllLocalities(localities: List<LocalityLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLocalityLocalEntity.insert(_connection, localities)
  }

  /**
   * Empties locality_table, and the flattened region data goes with the rows since it lives in the
   * same table.
   */
  public override suspend fun deleteAllLocations() {
    val _sql: String = "DELETE FROM locality_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun unFavoriteAllLocalities() {
    // Clears the flag on every row in one statement and leaves region_isFavorite as it is.
    val _sql: String = "UPDATE locality_table SET isFavorite = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id that matches no row changes nothing and raises no error.
   */
  public override suspend fun unFavoriteLocality(localityId: Int) {
    val _sql: String = "UPDATE locality_table SET isFavorite = 0 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, localityId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Calls the interface's default implementation, so its steps commit together or roll back
   * together in one transaction.
   */
  public override suspend fun setFavoriteLocality(locality: LocalityLocalEntity): Unit = performInTransactionSuspending(__db) {
    super@LocalityDao_Impl.setFavoriteLocality(locality)
  }

  /**
   * The DAO uses no type converters, so this list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
