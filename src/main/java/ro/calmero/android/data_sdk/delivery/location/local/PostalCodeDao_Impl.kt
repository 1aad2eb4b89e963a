/*
 * Implements PostalCodeDao against a RoomDatabase, running each query as a prepared SQLite
 * statement through performSuspending or performInTransactionSuspending. One insert adapter, built
 * once in init, binds an entity's five fields to an INSERT OR REPLACE statement and serves both
 * single and list inserts. Reads prepare the SELECT, look up each column index by name, map rows
 * into PostalCodeLocalEntity and close the statement in finally. setFavoritePostalCode runs the
 * interface's default body inside a transaction so its delete and insert commit together.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class PostalCodeDao_Impl(
  __db: RoomDatabase,
) : PostalCodeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPostalCodeLocalEntity:
      EntityInsertAdapter<PostalCodeLocalEntity>

  init {
    this.__db = __db
    // Column order in the INSERT matches the bind indices below: id 1, subName 2,
    // pickupPointsCount 3, postalCodeValue 4, isFavorite 5.
    this.__insertAdapterOfPostalCodeLocalEntity = object : EntityInsertAdapter<PostalCodeLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `postal_code_table` (`id`,`subName`,`pickupPointsCount`,`postalCodeValue`,`isFavorite`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostalCodeLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.subName)
        statement.bindLong(3, entity.pickupPointsCount.toLong())
        statement.bindText(4, entity.postalCodeValue)
        // The flag is stored as 1 or 0, and the reads turn any non-zero value back into true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  /**
   * The flags mark the call as a write that is not read-only and runs inside a transaction.
   */
  public override suspend fun insertPostalCode(postalCode: PostalCodeLocalEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPostalCodeLocalEntity.insert(_connection, postalCode)
  }

  /**
   * The whole list goes through one transaction, so a failure partway through rolls back the rows
   * already inserted.
   */
  public override suspend fun insertAllPostalCodes(postalCodes: List<PostalCodeLocalEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPostalCodeLocalEntity.insert(_connection, postalCodes)
  }

  public override suspend fun setFavoritePostalCode(postalCode: PostalCodeLocalEntity): Unit =
      performInTransactionSuspending(__db) {
    // super@PostalCodeDao_Impl calls the default body in PostalCodeDao, whose delete and insert
    // come back through this class's overrides inside the open transaction.
    super@PostalCodeDao_Impl.setFavoritePostalCode(postalCode)
  }

  public override suspend fun getFavoritePostalCode(): PostalCodeLocalEntity? {
    val _sql: String = "SELECT * FROM postal_code_table WHERE isFavorite = 1 LIMIT 1"
    // Read-only and without a transaction, since a single SELECT needs none.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name because SELECT * leaves column order to the table, and a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubName: Int = getColumnIndexOrThrow(_stmt, "subName")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfPostalCodeValue: Int = getColumnIndexOrThrow(_stmt, "postalCodeValue")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: PostalCodeLocalEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed to the entity's Int fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSubName: String
          _tmpSubName = _stmt.getText(_columnIndexOfSubName)
          val _tmpPickupPointsCount: Int
          _tmpPickupPointsCount = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpPostalCodeValue: String
          _tmpPostalCodeValue = _stmt.getText(_columnIndexOfPostalCodeValue)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _result =
              PostalCodeLocalEntity(_tmpId,_tmpSubName,_tmpPickupPointsCount,_tmpPostalCodeValue,_tmpIsFavorite)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllPostalCodes(): List<PostalCodeLocalEntity> {
    val _sql: String = "SELECT * FROM postal_code_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSubName: Int = getColumnIndexOrThrow(_stmt, "subName")
        val _columnIndexOfPickupPointsCount: Int = getColumnIndexOrThrow(_stmt, "pickupPointsCount")
        val _columnIndexOfPostalCodeValue: Int = getColumnIndexOrThrow(_stmt, "postalCodeValue")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<PostalCodeLocalEntity> = mutableListOf()
        // Each step advances one row; an empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: PostalCodeLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSubName: String
          _tmpSubName = _stmt.getText(_columnIndexOfSubName)
          val _tmpPickupPointsCount: Int
          _tmpPickupPointsCount = _stmt.getLong(_columnIndexOfPickupPointsCount).toInt()
          val _tmpPostalCodeValue: String
          _tmpPostalCodeValue = _stmt.getText(_columnIndexOfPostalCodeValue)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item =
              PostalCodeLocalEntity(_tmpId,_tmpSubName,_tmpPickupPointsCount,_tmpPostalCodeValue,_tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllPostalCodes() {
    val _sql: String = "DELETE FROM postal_code_table"
    // A DELETE returns no rows, so one step executes it and its result is ignored.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteFavoritePostalCode() {
    // Removes every flagged row, so several stale favorites are cleared at once.
    val _sql: String = "DELETE FROM postal_code_table WHERE isFavorite = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps directly to an Int, String or
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
