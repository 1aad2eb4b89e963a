/*
 * Stores, lists and clears recently viewed categories in one SQLite table through Room's RxJava
 * helpers. The constructor builds two reusable statement adapters: one for INSERT OR REPLACE and
 * one for delete by key. The public methods wrap these adapters, or a one-off statement, in an
 * RxRoom Completable or Single that runs against the shared database. Each CategoryNew field maps
 * to one column: booleans become 0 or 1, the type enum is stored as its name text, and nullable
 * fields bind SQL NULL. selectAll reverses each of these conversions column by column.
 */
package ro.calmero.android.cleancode.categories_new.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ConvertToStringTemplate", "CanBeVal",
        "LocalVariableName", "PropertyName")
public class CategoriesDao_Impl(
  __db: RoomDatabase,
) : CategoriesDao {
  private val __db: RoomDatabase

  /**
   * Shared by every insert call; binds all twelve CategoryNew fields in the column order of its
   * INSERT.
   */
  private val __insertAdapterOfCategoryNew: EntityInsertAdapter<CategoryNew>

  /**
   * Shared by every delete call; binds only the two key columns.
   */
  private val __deleteAdapterOfCategoryNew: EntityDeleteOrUpdateAdapter<CategoryNew>
  init {
    this.__db = __db
    // The column order in the INSERT fixes the bind indexes below.
    this.__insertAdapterOfCategoryNew = object : EntityInsertAdapter<CategoryNew>() {
      // Because of OR REPLACE, inserting a category whose (id, sefName) pair already exists
      // overwrites the stored row instead of failing on the primary key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recently_viewed_categories_table` (`id`,`type`,`name`,`sefName`,`url`,`image`,`deeplink`,`isSelected`,`navRef`,`imageRes`,`isAdultOnly`,`hasUserAdultConsent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryNew) {
        // SQLite bind indexes start at 1, so index n is the n-th column in the INSERT list.
        statement.bindText(1, entity.id)
        val _tmpType: CategoriesWidgetsTypes? = entity.type
        // A null type is stored as SQL NULL; any other value is stored as its enum constant name.
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __CategoriesWidgetsTypes_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sefName)
        statement.bindText(5, entity.url)
        // image, navRef and imageRes are the only nullable fields, so only they need a bindNull
        // branch.
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImage)
        }
        statement.bindText(7, entity.deeplink)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNavRef: String? = entity.navRef
        if (_tmpNavRef == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNavRef)
        }
        val _tmpImageRes: Int? = entity.imageRes
        if (_tmpImageRes == null) {
          statement.bindNull(10)
        } else {
          // imageRes is widened to Long because bindLong takes SQLite's 64-bit integer; selectAll
          // narrows it back to Int.
          statement.bindLong(10, _tmpImageRes.toLong())
        }
        val _tmp_1: Int = if (entity.isAdultOnly) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasUserAdultConsent) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
    // Deletes by the composite primary key (id, sefName).
    this.__deleteAdapterOfCategoryNew = object : EntityDeleteOrUpdateAdapter<CategoryNew>() {
      protected override fun createQuery(): String = "DELETE FROM `recently_viewed_categories_table` WHERE `id` = ? AND `sefName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryNew) {
        // Only the key columns are bound, so the other fields of the passed category need not
        // match the stored row for it to be deleted.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sefName)
      }
    }
  }

  /**
   * The insert runs as a write inside a transaction once the Completable is subscribed.
   */
  public override fun insert(category: CategoryNew): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfCategoryNew.insert(_connection, category)
  }

  /**
   * The row count from handle is dropped, so deleting a category that has no stored row still
   * completes normally.
   */
  public override fun delete(category: CategoryNew): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfCategoryNew.handle(_connection, category)
  }

  /**
   * Reads every row in a read-only call; the SQL has no ORDER BY, so the list order is whatever
   * SQLite returns.
   */
  public override fun selectAll(): Single<List<CategoryNew>> {
    val _sql: String = "SELECT * FROM recently_viewed_categories_table"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name because SELECT * fixes no order in code; a
        // missing column throws and fails the Single.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSefName: Int = getColumnIndexOrThrow(_stmt, "sefName")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _columnIndexOfNavRef: Int = getColumnIndexOrThrow(_stmt, "navRef")
        val _columnIndexOfImageRes: Int = getColumnIndexOrThrow(_stmt, "imageRes")
        val _columnIndexOfIsAdultOnly: Int = getColumnIndexOrThrow(_stmt, "isAdultOnly")
        val _columnIndexOfHasUserAdultConsent: Int = getColumnIndexOrThrow(_stmt,
            "hasUserAdultConsent")
        val _result: MutableList<CategoryNew> = mutableListOf()
        // step() returns false once the rows run out, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: CategoriesWidgetsTypes?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            // valueOf throws if the stored text names no CategoriesWidgetsTypes constant, which
            // fails the whole read.
            _tmpType = __CategoriesWidgetsTypes_stringToEnum(_stmt.getText(_columnIndexOfType))
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSefName: String
          _tmpSefName = _stmt.getText(_columnIndexOfSefName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpDeeplink: String
          _tmpDeeplink = _stmt.getText(_columnIndexOfDeeplink)
          val _tmpIsSelected: Boolean
          // Any non-zero value reads back as true: 1 gives true and 0 gives false, the reverse of
          // the bind step.
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp != 0
          val _tmpNavRef: String?
          if (_stmt.isNull(_columnIndexOfNavRef)) {
            _tmpNavRef = null
          } else {
            _tmpNavRef = _stmt.getText(_columnIndexOfNavRef)
          }
          val _tmpImageRes: Int?
          if (_stmt.isNull(_columnIndexOfImageRes)) {
            _tmpImageRes = null
          } else {
            _tmpImageRes = _stmt.getLong(_columnIndexOfImageRes).toInt()
          }
          val _tmpIsAdultOnly: Boolean
          val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsAdultOnly).toInt()
          _tmpIsAdultOnly = _tmp_1 != 0
          val _tmpHasUserAdultConsent: Boolean
          val _tmp_2: Int = _stmt.getLong(_columnIndexOfHasUserAdultConsent).toInt()
          _tmpHasUserAdultConsent = _tmp_2 != 0
          // Arguments are positional, so this order must follow CategoryNew's constructor
          // parameters exactly.
          val _item: CategoryNew = CategoryNew(_tmpId,_tmpType,_tmpName,_tmpSefName,_tmpUrl,_tmpImage,_tmpDeeplink,_tmpIsSelected,_tmpNavRef,_tmpImageRes,_tmpIsAdultOnly,_tmpHasUserAdultConsent)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or enum conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row inside a write transaction; on an empty table it simply completes.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE FROM recently_viewed_categories_table"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step() executes it in full.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows store the constant's name, so renaming a constant makes rows written under the old name
   * fail to read back in selectAll.
   */
  private fun __CategoriesWidgetsTypes_enumToString(_value: CategoriesWidgetsTypes): String = _value.name

  private fun __CategoriesWidgetsTypes_stringToEnum(_value: String): CategoriesWidgetsTypes =
      CategoriesWidgetsTypes.valueOf(_value)

  public companion object {
    /**
     * Empty because no type converters are needed: the enum is stored by its name.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
