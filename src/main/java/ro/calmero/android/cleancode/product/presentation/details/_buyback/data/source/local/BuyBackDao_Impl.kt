/*
 * Stores buyback evaluations in the buyBack_table table through Room's suspending connection
 * helper. Insert, update and delete each run a prepared adapter whose SQL and binding are set up
 * once in the constructor. Insert and update share bindColumns, so both statements bind the
 * columns in the same order. select maps the first row back into a BuyBackEvaluation and deleteAll
 * empties the table. Writes run on a writable connection inside a transaction, and select runs
 * read-only outside one.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.`data`.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ConvertToStringTemplate", "CanBeVal",
        "LocalVariableName", "PropertyName")
public class BuyBackDao_Impl(
  __db: RoomDatabase,
) : BuyBackDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBuyBackEvaluation: EntityInsertAdapter<BuyBackEvaluation>

  private val __deleteAdapterOfBuyBackEvaluation: EntityDeleteOrUpdateAdapter<BuyBackEvaluation>

  private val __updateAdapterOfBuyBackEvaluation: EntityDeleteOrUpdateAdapter<BuyBackEvaluation>
  init {
    this.__db = __db
    // REPLACE: a second insert with an existing id replaces the row instead of failing.
    this.__insertAdapterOfBuyBackEvaluation = object : EntityInsertAdapter<BuyBackEvaluation>() {
      // The placeholder order has to match bindColumns: id, explainTitle, title, image, priceText,
      // message, expireText, price.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `buyBack_table` (`id`,`explainTitle`,`title`,`image`,`priceText`,`message`,`expireText`,`price`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BuyBackEvaluation) {
        bindColumns(statement, entity)
      }
    }
    this.__deleteAdapterOfBuyBackEvaluation = object : EntityDeleteOrUpdateAdapter<BuyBackEvaluation>() {
      // Only the id is bound, so the row with the entity's id is removed whatever its other fields
      // hold. An id that is not stored deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `buyBack_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BuyBackEvaluation) {
        statement.bindText(1, entity.id)
      }
    }
    // Parameters 1 to 8 match the SET list in order; parameter 9 is the `id` for the WHERE clause.
    this.__updateAdapterOfBuyBackEvaluation = object : EntityDeleteOrUpdateAdapter<BuyBackEvaluation>() {
      // OR ABORT makes a constraint violation, such as setting id to a value another row already
      // has, fail this statement and back out its changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `buyBack_table` SET `id` = ?,`explainTitle` = ?,`title` = ?,`image` = ?,`priceText` = ?,`message` = ?,`expireText` = ?,`price` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BuyBackEvaluation) {
        bindColumns(statement, entity)
        // Because the same id is bound here, the row is matched by the entity's own id, and the
        // SET of id writes that same value back.
        statement.bindText(9, entity.id)
      }
    }
  }

  /**
   * Fills parameters 1 to 8 in the column order of the insert and update SQL. id is always bound
   * as text, while the nullable text columns and price become SQL NULL when they are absent.
   */
  private fun bindColumns(statement: SQLiteStatement, entity: BuyBackEvaluation) {
    statement.bindText(1, entity.id)
    bindNullableText(statement, 2, entity.explainTitle)
    bindNullableText(statement, 3, entity.title)
    bindNullableText(statement, 4, entity.image)
    bindNullableText(statement, 5, entity.priceText)
    bindNullableText(statement, 6, entity.message)
    bindNullableText(statement, 7, entity.expireText)
    // price is stored as an SQL integer through bindLong, and select narrows it back with toInt.
    val _tmpPrice: Int? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpPrice.toLong())
    }
  }

  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * Returns the SQLite rowid of the written row, which is not the entity's text id.
   */
  public override suspend fun insert(buyBackEvaluation: BuyBackEvaluation): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfBuyBackEvaluation.insertAndReturnId(_connection, buyBackEvaluation)
    _result
  }

  /**
   * The count of changed rows is 0 when no row has the entity's id.
   */
  public override suspend fun update(buyBackEvaluation: BuyBackEvaluation): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfBuyBackEvaluation.handle(_connection, buyBackEvaluation)
    _result
  }

  /**
   * Runs inside a write transaction, and the count of deleted rows is discarded.
   */
  public override suspend fun delete(buyBackEvaluation: BuyBackEvaluation): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBuyBackEvaluation.handle(_connection, buyBackEvaluation)
  }

  public override suspend fun select(): BuyBackEvaluation? {
    // There is no WHERE or ORDER BY, so when several rows are stored, SQLite decides which one
    // comes first.
    val _sql: String = "SELECT * FROM buyBack_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the mapping does not depend on the column order of
        // SELECT *. A missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExplainTitle: Int = getColumnIndexOrThrow(_stmt, "explainTitle")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPriceText: Int = getColumnIndexOrThrow(_stmt, "priceText")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfExpireText: Int = getColumnIndexOrThrow(_stmt, "expireText")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _result: BuyBackEvaluation?
        // Only the first row is read; an empty table gives null.
        if (_stmt.step()) {
          // id is read without a null check, in line with its non-null String type and the
          // non-null bind in bindColumns.
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpExplainTitle: String? = if (_stmt.isNull(_columnIndexOfExplainTitle)) null else _stmt.getText(_columnIndexOfExplainTitle)
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
          val _tmpPriceText: String? = if (_stmt.isNull(_columnIndexOfPriceText)) null else _stmt.getText(_columnIndexOfPriceText)
          val _tmpMessage: String? = if (_stmt.isNull(_columnIndexOfMessage)) null else _stmt.getText(_columnIndexOfMessage)
          val _tmpExpireText: String? = if (_stmt.isNull(_columnIndexOfExpireText)) null else _stmt.getText(_columnIndexOfExpireText)
          // Read as a long and narrowed with toInt, the reverse of the bindLong in bindColumns.
          // Values written there started as an Int, so they fit.
          val _tmpPrice: Int? = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getLong(_columnIndexOfPrice).toInt()
          _result = BuyBackEvaluation(_tmpId,_tmpExplainTitle,_tmpTitle,_tmpImage,_tmpPriceText,_tmpMessage,_tmpExpireText,_tmpPrice)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    // Removes every row in a single statement inside a write transaction.
    val _sql: String = "DELETE FROM buyBack_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because no type converters are needed: every column is text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
