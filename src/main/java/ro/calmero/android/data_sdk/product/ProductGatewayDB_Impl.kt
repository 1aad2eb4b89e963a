package ro.calmero.android.data_sdk.product

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ProductGatewayDB_Impl : ProductGatewayDB() {
  private val _productReviewsDao: Lazy<ProductReviewsDao> = lazy {
    ProductReviewsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "51571f9ca289d9d4f647a073ab16629a", "51571f9ca289d9d4f647a073ab16629a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `productreviews_table` (`rating` INTEGER NOT NULL, `suggestions` TEXT NOT NULL, `texts_title` TEXT, `texts_texts` TEXT, PRIMARY KEY(`rating`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51571f9ca289d9d4f647a073ab16629a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `productreviews_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsProductreviewsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductreviewsTable.put("rating", TableInfo.Column("rating", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductreviewsTable.put("suggestions", TableInfo.Column("suggestions", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductreviewsTable.put("texts_title", TableInfo.Column("texts_title", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductreviewsTable.put("texts_texts", TableInfo.Column("texts_texts", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductreviewsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductreviewsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductreviewsTable: TableInfo = TableInfo("productreviews_table",
            _columnsProductreviewsTable, _foreignKeysProductreviewsTable, _indicesProductreviewsTable)
        val _existingProductreviewsTable: TableInfo = read(connection, "productreviews_table")
        if (!_infoProductreviewsTable.equals(_existingProductreviewsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |productreviews_table(ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity).
              | Expected:
              |""".trimMargin() + _infoProductreviewsTable + """
              |
              | Found:
              |""".trimMargin() + _existingProductreviewsTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "productreviews_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "productreviews_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ProductReviewsDao::class, ProductReviewsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun productReviewsDao(): ProductReviewsDao = _productReviewsDao.value
}
