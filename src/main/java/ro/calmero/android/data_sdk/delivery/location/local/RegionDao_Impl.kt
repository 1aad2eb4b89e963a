/*
 * Stores regions in the SQLite table region_table through Room and maps the id, name,
 * pickupPointsCount and isFavorite columns of each row to a RegionLocalEntity. Every method runs
 * its SQL in a block passed to performSuspending. Reads ask for a read-only connection with no
 * transaction, and writes ask for a writable connection inside a transaction. Both insert methods
 * share one adapter built in init. The other methods prepare their own statement and close it in
 * finally, even when a step throws. setFavoriteRegion runs the interface's own body inside one
 * transaction.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Room implementation of RegionDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class RegionDao_Impl(
  __db: RoomDatabase,
) : RegionDao {
  private val __db: RoomDatabase

  /**
   * Both insert methods use this shared statement. If a row conflicts on a unique constraint,
   * SQLite replaces that row instead of failing.
   */
  private val __insertAdapterOfRegionLocalEntity: EntityInsertAdapter<RegionLocalEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRegionLocalEntity = object : EntityInsertAdapter<RegionLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `region_table` (`id`,`name`,`pickupPointsCount`,`isFavorite`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegionLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.pickupPointsCount.toLong())
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        val _tmp_4: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(4, _tmp_4.toLong())
      }
    }
  }

  public override suspend fun getAllRegions(): List<RegionLocalEntity> {
    val _sql: String = "SELECT * FROM region_table"
    // The flags ask for a read-only connection and no transaction, which a single SELECT does not
    // need.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping. A missing column throws
        // instead of reading a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<RegionLocalEntity> = mutableListOf()
        // Each step moves to the next row, so an empty table gives an empty list and no error.
        while (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          // Any nonzero stored value reads back as true, not only 1.
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result.add(RegionLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpIsFavorite))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllLocations() {
    val _sql: String = "DELETE FROM region_table"
    // One step runs the whole DELETE and removes every row of region_table.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun unFavoriteAllRegions() {
    // Clears the flag on every row. An empty table is left unchanged and raises no error.
    val _sql: String = "UPDATE region_table SET isFavorite = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setRegionFavoriteStatus(regionId: Long, isFavorite: Boolean) {
    val _sql: String = "UPDATE region_table SET isFavorite = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices refer to placeholders, not to call order: 1 is isFavorite and 2 is id. For
        // regionId 7 and isFavorite true, this runs SET isFavorite = 1 WHERE id = 7. If no row has
        // that id, nothing changes.
        _stmt.bindLong(2, regionId.toLong())
        val _tmp_isFavorite: Int = if (isFavorite) 1 else 0
        _stmt.bindLong(1, _tmp_isFavorite.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every region goes through the same adapter on one connection, inside the transaction that
   * performSuspending opens.
   */
  public override suspend fun insertAllRegions(regions: List<RegionLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionLocalEntity.insert(_connection, regions)
  }

  public override suspend fun insertRegion(region: RegionLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionLocalEntity.insert(_connection, region)
  }

  public override suspend fun getFavoriteRegion(): RegionLocalEntity {
    // There is no ORDER BY, so if several rows are flagged, the query does not fix which one LIMIT
    // 1 returns.
    val _sql: String = "SELECT * FROM region_table WHERE isFavorite = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: RegionLocalEntity
        if (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpPickupPointsCount: Int = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpIsFavorite: Boolean = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          _result = RegionLocalEntity(_tmpId,_tmpName,_tmpPickupPointsCount,_tmpIsFavorite)
        } else {
          // When no row is flagged, the method throws IllegalStateException instead of returning
          // null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <RegionLocalEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the body that RegionDao itself defines inside one transaction, so its writes commit or
   * roll back as a unit.
   */
  public override suspend fun setFavoriteRegion(region: RegionLocalEntity): Unit = performInTransactionSuspending(__db) {
    super@RegionDao_Impl.setFavoriteRegion(region)
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps directly to Int, String or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
