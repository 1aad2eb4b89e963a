/*
 * Keeps pnk strings in the single-column table favorites_table through Room and maps each row to a
 * FavoritePnkLocalEntity. Insert, update and delete each use an adapter built in init that binds
 * the entity's pnk. Bulk delete and read prepare their own statement and close it in finally.
 * Writes run on a writable connection inside a transaction, and reads run on a read-only
 * connection with no transaction. setAllProductsPnks runs the interface's own body inside one
 * transaction.
 */
package ro.calmero.android.data_sdk.favorites.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.favorites.local.data.FavoritePnkLocalEntity

/**
 * Room implementation of FavoritesDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FavoritesDao_Impl(
  __db: RoomDatabase,
) : FavoritesDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfFavoritePnkLocalEntity: EntityDeleteOrUpdateAdapter<FavoritePnkLocalEntity>

  private val __insertAdapterOfFavoritePnkLocalEntity: EntityInsertAdapter<FavoritePnkLocalEntity>

  private val __updateAdapterOfFavoritePnkLocalEntity: EntityDeleteOrUpdateAdapter<FavoritePnkLocalEntity>

  init {
    this.__db = __db
    this.__deleteAdapterOfFavoritePnkLocalEntity = object : EntityDeleteOrUpdateAdapter<FavoritePnkLocalEntity>() {
      // Deletes the row whose pnk matches. If no row matches, nothing changes.
      protected override fun createQuery(): String = "DELETE FROM `favorites_table` WHERE `pnk` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FavoritePnkLocalEntity) {
        statement.bindText(1, entity.pnk)
      }
    }
    this.__insertAdapterOfFavoritePnkLocalEntity = object : EntityInsertAdapter<FavoritePnkLocalEntity>() {
      // If a row conflicts on a unique constraint, SQLite replaces that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorites_table` (`pnk`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoritePnkLocalEntity) {
        statement.bindText(1, entity.pnk)
      }
    }
    this.__updateAdapterOfFavoritePnkLocalEntity = object : EntityDeleteOrUpdateAdapter<FavoritePnkLocalEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `favorites_table` SET `pnk` = ? WHERE `pnk` = ?"

      // Both placeholders get the same pnk, so the row is found by its pnk and written back with
      // that same value. OR ABORT makes a constraint conflict abort this statement.
      protected override fun bind(statement: SQLiteStatement, entity: FavoritePnkLocalEntity) {
        statement.bindText(1, entity.pnk)
        statement.bindText(2, entity.pnk)
      }
    }
  }

  /**
   * Runs the body that FavoritesDao itself defines inside one transaction, so its writes commit or
   * roll back as a unit.
   */
  public override suspend fun setAllProductsPnks(productsPnks: List<FavoritePnkLocalEntity>): Unit = performInTransactionSuspending(__db) {
    super@FavoritesDao_Impl.setAllProductsPnks(productsPnks)
  }

  public override suspend fun deleteAllFavoritess() {
    val _sql: String = "DELETE FROM favorites_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE and empties favorites_table.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllProductsPnks(): List<FavoritePnkLocalEntity> {
    val _sql: String = "SELECT * FROM favorites_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPnk: Int = getColumnIndexOrThrow(_stmt, "pnk")
        val _result: MutableList<FavoritePnkLocalEntity> = mutableListOf()
        // An empty table returns an empty list.
        while (_stmt.step()) {
          val _tmpPnk: String = _stmt.getText(_columnIndexOfPnk)
          _result.add(FavoritePnkLocalEntity(_tmpPnk))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertFavorites(favorites: FavoritePnkLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoritePnkLocalEntity.insert(_connection, favorites)
  }

  /**
   * The same prepared adapter inserts every entity in the list within the one transaction.
   */
  public override suspend fun insertAllFavoritess(favoritess: List<FavoritePnkLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoritePnkLocalEntity.insert(_connection, favoritess)
  }

  public override suspend fun updateFavorite(favorite: FavoritePnkLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfFavoritePnkLocalEntity.handle(_connection, favorite)
  }

  public override suspend fun deleteFavorite(favorite: FavoritePnkLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfFavoritePnkLocalEntity.handle(_connection, favorite)
  }

  public companion object {
    /**
     * No type converters are needed, because the only column is text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
