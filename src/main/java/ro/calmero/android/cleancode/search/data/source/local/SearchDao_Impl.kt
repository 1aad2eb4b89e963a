/*
 * Implements the suggestion DAO on a Room database with explicit SQL over
 * search_suggestions_table. Each SearchEntity is flattened into 18 columns: its own scalar fields,
 * searchPK, the four Url fields prefixed url_, and the category id, name and four url fields
 * prefixed category_; getAll rebuilds the same nesting from them. Both inserts share one adapter
 * that binds the columns in a fixed order. The Rx methods wrap their work in RxRoom so nothing
 * touches the database until subscription, while clear runs blocking on the caller's thread. Every
 * prepared statement is closed in a finally block.
 */
package ro.calmero.android.cleancode.search.data.source.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KClass
import ro.calmero.android.cleancode.search.data.model.response.SearchCategoryEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.holders.Url

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "ConvertToStringTemplate", "CanBeVal",
        "LocalVariableName", "PropertyName")
public class SearchDao_Impl(
  __db: RoomDatabase,
) : SearchDao {
  /**
   * Database that every insert and query runs against; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * One adapter serves both insert overloads, so its SQL and its bind order must stay in step with
   * the 18 column names.
   */
  private val __insertAdapterOfSearchEntity: EntityInsertAdapter<SearchEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchEntity = object : EntityInsertAdapter<SearchEntity>() {
      // INSERT OR REPLACE matches the DAO's REPLACE conflict strategy: a conflicting existing row
      // is replaced. Placeholder n is filled by bind index n, so the column list and the bind code
      // must change together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `search_suggestions_table` (`name`,`deeplink`,`ref`,`image`,`specialSuggestions`,`resealed`,`blackFridayLabel`,`searchPK`,`url_path`,`url_desktopBase`,`url_deeplink`,`url_label`,`category_id`,`category_category_name`,`category_category_url_path`,`category_category_url_desktopBase`,`category_category_url_deeplink`,`category_category_url_label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds positions 1 to 18 in column-list order; a null value binds SQL NULL instead of being
      // skipped, so every placeholder is set for each entity.
      protected override fun bind(statement: SQLiteStatement, entity: SearchEntity) {
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpName)
        }
        val _tmpDeeplink: String? = entity.deeplink
        if (_tmpDeeplink == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDeeplink)
        }
        val _tmpRef: String? = entity.ref
        if (_tmpRef == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRef)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll reads any
        // nonzero value back as true.
        val _tmp: Int = if (entity.specialSuggestions) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpResealed: String? = entity.resealed
        if (_tmpResealed == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpResealed)
        }
        val _tmpBlackFridayLabel: String? = entity.blackFridayLabel
        if (_tmpBlackFridayLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBlackFridayLabel)
        }
        // Bound with no null check; this is the column delete matches on.
        statement.bindText(8, entity.searchPK)
        // A null url writes NULL into all four url_ columns, positions 9 to 12, and getAll turns a
        // row with all four NULL back into a null url.
        val _tmpUrl: Url? = entity.url
        if (_tmpUrl != null) {
          val _tmpPath: String? = _tmpUrl.path
          if (_tmpPath == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpPath)
          }
          val _tmpDesktopBase: String? = _tmpUrl.desktopBase
          if (_tmpDesktopBase == null) {
            statement.bindNull(10)
          } else {
            statement.bindText(10, _tmpDesktopBase)
          }
          val _tmpDeeplink_1: String? = _tmpUrl.deeplink
          if (_tmpDeeplink_1 == null) {
            statement.bindNull(11)
          } else {
            statement.bindText(11, _tmpDeeplink_1)
          }
          val _tmpLabel: String? = _tmpUrl.label
          if (_tmpLabel == null) {
            statement.bindNull(12)
          } else {
            statement.bindText(12, _tmpLabel)
          }
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        // The category fills positions 13 to 18: the id, the name, then its own url in the same
        // four-field layout; a null category nulls all six.
        val _tmpCategory: SearchCategoryEntity? = entity.category
        if (_tmpCategory != null) {
          // The Int id is widened for bindLong; getAll narrows it back with toInt.
          statement.bindLong(13, _tmpCategory.id.toLong())
          val _tmpName_1: String? = _tmpCategory.name
          if (_tmpName_1 == null) {
            statement.bindNull(14)
          } else {
            statement.bindText(14, _tmpName_1)
          }
          val _tmpUrl_1: Url? = _tmpCategory.url
          if (_tmpUrl_1 != null) {
            val _tmpPath_1: String? = _tmpUrl_1.path
            if (_tmpPath_1 == null) {
              statement.bindNull(15)
            } else {
              statement.bindText(15, _tmpPath_1)
            }
            val _tmpDesktopBase_1: String? = _tmpUrl_1.desktopBase
            if (_tmpDesktopBase_1 == null) {
              statement.bindNull(16)
            } else {
              statement.bindText(16, _tmpDesktopBase_1)
            }
            val _tmpDeeplink_2: String? = _tmpUrl_1.deeplink
            if (_tmpDeeplink_2 == null) {
              statement.bindNull(17)
            } else {
              statement.bindText(17, _tmpDeeplink_2)
            }
            val _tmpLabel_1: String? = _tmpUrl_1.label
            if (_tmpLabel_1 == null) {
              statement.bindNull(18)
            } else {
              statement.bindText(18, _tmpLabel_1)
            }
          } else {
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
          }
        } else {
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
      }
    }
  }

  /**
   * Returns a Completable that performs the insert only when subscribed; the false and true
   * arguments mark it as a write that runs inside a transaction.
   */
  public override fun insert(searchEntity: SearchEntity): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfSearchEntity.insert(_connection, searchEntity)
  }

  /**
   * The list overload runs the same statement once per entity inside one transaction; an empty
   * list inserts nothing and still completes.
   */
  public override fun insert(searchEntities: List<SearchEntity>): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfSearchEntity.insert(_connection, searchEntities)
  }

  /**
   * Emits every row in no specified order, since the query has no ORDER BY; an empty table gives
   * an empty list, not an error. Runs read-only and outside a transaction.
   */
  public override fun getAll(): Single<List<SearchEntity>> {
    val _sql: String = "SELECT * FROM search_suggestions_table"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop; a name missing from the
        // result throws and fails the whole read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
        val _columnIndexOfRef: Int = getColumnIndexOrThrow(_stmt, "ref")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSpecialSuggestions: Int = getColumnIndexOrThrow(_stmt,
            "specialSuggestions")
        val _columnIndexOfResealed: Int = getColumnIndexOrThrow(_stmt, "resealed")
        val _columnIndexOfBlackFridayLabel: Int = getColumnIndexOrThrow(_stmt, "blackFridayLabel")
        val _columnIndexOfSearchPK: Int = getColumnIndexOrThrow(_stmt, "searchPK")
        val _columnIndexOfUrlPath: Int = getColumnIndexOrThrow(_stmt, "url_path")
        val _columnIndexOfUrlDesktopBase: Int = getColumnIndexOrThrow(_stmt, "url_desktopBase")
        val _columnIndexOfUrlDeeplink: Int = getColumnIndexOrThrow(_stmt, "url_deeplink")
        val _columnIndexOfUrlLabel: Int = getColumnIndexOrThrow(_stmt, "url_label")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_category_name")
        val _columnIndexOfCategoryUrlPath: Int = getColumnIndexOrThrow(_stmt,
            "category_category_url_path")
        val _columnIndexOfCategoryUrlDesktopBase: Int = getColumnIndexOrThrow(_stmt,
            "category_category_url_desktopBase")
        val _columnIndexOfCategoryUrlDeeplink: Int = getColumnIndexOrThrow(_stmt,
            "category_category_url_deeplink")
        val _columnIndexOfCategoryUrlLabel: Int = getColumnIndexOrThrow(_stmt,
            "category_category_url_label")
        val _result: MutableList<SearchEntity> = mutableListOf()
        // Each step advances one row and returns false after the last, which ends the loop.
        while (_stmt.step()) {
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpDeeplink: String?
          if (_stmt.isNull(_columnIndexOfDeeplink)) {
            _tmpDeeplink = null
          } else {
            _tmpDeeplink = _stmt.getText(_columnIndexOfDeeplink)
          }
          val _tmpRef: String?
          if (_stmt.isNull(_columnIndexOfRef)) {
            _tmpRef = null
          } else {
            _tmpRef = _stmt.getText(_columnIndexOfRef)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpSpecialSuggestions: Boolean
          // Reads the stored 0 or 1 as a number; a NULL here would also read as 0 and so as false.
          val _tmp: Int = _stmt.getLong(_columnIndexOfSpecialSuggestions).toInt()
          _tmpSpecialSuggestions = _tmp != 0
          val _tmpResealed: String?
          if (_stmt.isNull(_columnIndexOfResealed)) {
            _tmpResealed = null
          } else {
            _tmpResealed = _stmt.getText(_columnIndexOfResealed)
          }
          val _tmpBlackFridayLabel: String?
          if (_stmt.isNull(_columnIndexOfBlackFridayLabel)) {
            _tmpBlackFridayLabel = null
          } else {
            _tmpBlackFridayLabel = _stmt.getText(_columnIndexOfBlackFridayLabel)
          }
          // A url object is rebuilt unless all four of its columns are NULL; for example, path
          // NULL with label set still yields a Url whose path is null.
          val _tmpUrl: Url?
          if (_stmt.isNull(_columnIndexOfUrlPath) && _stmt.isNull(_columnIndexOfUrlDesktopBase) &&
              _stmt.isNull(_columnIndexOfUrlDeeplink) && _stmt.isNull(_columnIndexOfUrlLabel)) {
            _tmpUrl = null
          } else {
            val _tmpPath: String?
            if (_stmt.isNull(_columnIndexOfUrlPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _stmt.getText(_columnIndexOfUrlPath)
            }
            val _tmpDesktopBase: String?
            if (_stmt.isNull(_columnIndexOfUrlDesktopBase)) {
              _tmpDesktopBase = null
            } else {
              _tmpDesktopBase = _stmt.getText(_columnIndexOfUrlDesktopBase)
            }
            val _tmpDeeplink_1: String?
            if (_stmt.isNull(_columnIndexOfUrlDeeplink)) {
              _tmpDeeplink_1 = null
            } else {
              _tmpDeeplink_1 = _stmt.getText(_columnIndexOfUrlDeeplink)
            }
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfUrlLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfUrlLabel)
            }
            _tmpUrl = Url(_tmpPath,_tmpDesktopBase,_tmpDeeplink_1,_tmpLabel)
          }
          // The category is null only when all six category columns are NULL; if just one holds a
          // value, a category is built.
          val _tmpCategory: SearchCategoryEntity?
          if (_stmt.isNull(_columnIndexOfCategoryId) && _stmt.isNull(_columnIndexOfCategoryName) &&
              _stmt.isNull(_columnIndexOfCategoryUrlPath) &&
              _stmt.isNull(_columnIndexOfCategoryUrlDesktopBase) &&
              _stmt.isNull(_columnIndexOfCategoryUrlDeeplink) &&
              _stmt.isNull(_columnIndexOfCategoryUrlLabel)) {
            _tmpCategory = null
          } else {
            val _tmpId: Int
            // Read without a null check; SQLite returns 0 for NULL, so a row with a category name
            // but no id gives a category with id 0.
            _tmpId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
            val _tmpName_1: String?
            if (_stmt.isNull(_columnIndexOfCategoryName)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfCategoryName)
            }
            // The category's url follows the same rule: null only when its four columns are all
            // NULL.
            val _tmpUrl_1: Url?
            if (_stmt.isNull(_columnIndexOfCategoryUrlPath) &&
                _stmt.isNull(_columnIndexOfCategoryUrlDesktopBase) &&
                _stmt.isNull(_columnIndexOfCategoryUrlDeeplink) &&
                _stmt.isNull(_columnIndexOfCategoryUrlLabel)) {
              _tmpUrl_1 = null
            } else {
              val _tmpPath_1: String?
              if (_stmt.isNull(_columnIndexOfCategoryUrlPath)) {
                _tmpPath_1 = null
              } else {
                _tmpPath_1 = _stmt.getText(_columnIndexOfCategoryUrlPath)
              }
              val _tmpDesktopBase_1: String?
              if (_stmt.isNull(_columnIndexOfCategoryUrlDesktopBase)) {
                _tmpDesktopBase_1 = null
              } else {
                _tmpDesktopBase_1 = _stmt.getText(_columnIndexOfCategoryUrlDesktopBase)
              }
              val _tmpDeeplink_2: String?
              if (_stmt.isNull(_columnIndexOfCategoryUrlDeeplink)) {
                _tmpDeeplink_2 = null
              } else {
                _tmpDeeplink_2 = _stmt.getText(_columnIndexOfCategoryUrlDeeplink)
              }
              val _tmpLabel_1: String?
              if (_stmt.isNull(_columnIndexOfCategoryUrlLabel)) {
                _tmpLabel_1 = null
              } else {
                _tmpLabel_1 = _stmt.getText(_columnIndexOfCategoryUrlLabel)
              }
              _tmpUrl_1 = Url(_tmpPath_1,_tmpDesktopBase_1,_tmpDeeplink_2,_tmpLabel_1)
            }
            _tmpCategory = SearchCategoryEntity(_tmpId,_tmpName_1,_tmpUrl_1)
          }
          // The constructor takes fields in its own order, url second and category fifth, not in
          // column order; searchPK is not a constructor argument and is set on the next line.
          val _item: SearchEntity = SearchEntity(_tmpName,_tmpUrl,_tmpDeeplink,_tmpRef,_tmpCategory,_tmpImage,_tmpSpecialSuggestions,_tmpResealed,_tmpBlackFridayLabel)
          // Read without a null check, matching the non-null bind in insert.
          _item.searchPK = _stmt.getText(_columnIndexOfSearchPK)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row whose searchPK equals the argument, as a write in a transaction once
   * subscribed; no matching row is not an error, and the Completable still completes.
   */
  public override fun delete(searchPK: String): Completable {
    val _sql: String = "DELETE FROM search_suggestions_table where searchPK =? "
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, searchPK)
        // One step executes the DELETE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs at once and blocks the caller until every row is deleted, as a write inside a
   * transaction; an empty table just deletes nothing.
   */
  public override fun clear() {
    val _sql: String = "DELETE FROM search_suggestions_table"
    performBlocking(__db, false, true) { _connection ->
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
     * Returns an empty list: every stored value is text or an integer mapped by hand above, so no
     * type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
