package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Insert adapter for localities; the column list order must match the bind indexes below.
 */
internal class LocalityDao_Impl1 :
    EntityInsertAdapter<LocalityLocalEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `locality_table` (`id`,`name`,`pickupPointsCount`,`regionName`,`zipCode`,`isFavorite`,`region_id`,`region_name`,`region_pickupPointsCount`,`region_isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  /**
   * Room binds use 1-based positions.
   */
  protected override fun bind(statement: SQLiteStatement, entity: LocalityLocalEntity) {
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
