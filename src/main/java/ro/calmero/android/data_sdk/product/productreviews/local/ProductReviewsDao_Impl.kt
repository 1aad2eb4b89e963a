/*
 * Implements ProductReviewsDao against a RoomDatabase by preparing SQL directly on connections
 * that performSuspending lends out. Writes go through one shared insert adapter. Its bind step
 * flattens an entity into four columns and converts the suggestions list and the nested texts list
 * to strings; reads reverse that mapping row by row. Both converters are built once in the
 * constructor and used for both writing and reading, so any change to their string format must
 * stay readable on both sides. Every statement a method prepares is closed in a finally block,
 * even when mapping a row throws.
 */
package ro.calmero.android.data_sdk.product.productreviews.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk._common.converters.ListTypeConverter
import ro.calmero.android.data_sdk.product.productreviews.local.converters.ProductReviewsTypeConverter
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsSuggestionsTextsLocalEntity
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionLocalEntity
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity

@Suppress("ktlint")
internal class ProductReviewsDao_Impl(__db: RoomDatabase) : ProductReviewsDao {
    private val __db: RoomDatabase
    /**
     * Turns the suggestions list into the text of the suggestions column and back. On read, a null
     * result from it is treated as an error.
     */
    private val __productReviewsTypeConverter: ProductReviewsTypeConverter
    /**
     * Turns the nested texts list into the text of the texts_texts column and back.
     */
    private val __listTypeConverter: ListTypeConverter
    /**
     * Both insert methods share this adapter, which binds the four columns in the order its INSERT
     * statement lists them.
     */
    private val __insertAdapterOfProductReviewsTitleSuggestionsLocalEntity:
            EntityInsertAdapter<ProductReviewsTitleSuggestionsLocalEntity>

    init {
        this.__db = __db
        this.__productReviewsTypeConverter = ProductReviewsTypeConverter()
        this.__listTypeConverter = ListTypeConverter()
        this.__insertAdapterOfProductReviewsTitleSuggestionsLocalEntity =
            object : EntityInsertAdapter<ProductReviewsTitleSuggestionsLocalEntity>() {
                // OR REPLACE makes a row that conflicts with an existing one on a unique or
                // primary key replace it, which matches the REPLACE strategy on the interface. The
                // placeholder order here must match the bind indexes below.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `productreviews_table` (`rating`,`suggestions`,`texts_title`,`texts_texts`) VALUES (?,?,?,?)"

                // Binds the rating first, then the converted suggestions, then the two columns of
                // the embedded texts object. NULL is bound wherever a converter returns null.
                protected override fun bind(statement: SQLiteStatement, entity: ProductReviewsTitleSuggestionsLocalEntity) {
                    statement.bindLong(1, entity.rating.toLong())
                    val _tmpSuggestions: String? =
                        __productReviewsTypeConverter.fromList(entity.suggestions)
                    if (_tmpSuggestions == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpSuggestions)
                    }
                    val _tmpTexts: ProductReviewsSuggestionsTextsLocalEntity? = entity.texts
                    // A missing texts object is stored as NULL in both texts_title and
                    // texts_texts, the same state the read paths map back to texts = null. For
                    // example, an entity with rating 4 and texts null binds 4, the suggestions
                    // string, NULL, NULL.
                    if (_tmpTexts != null) {
                        statement.bindText(3, _tmpTexts.title)
                        val _tmpTexts_1: List<String>? = _tmpTexts.texts
                        val _tmp: String? = __listTypeConverter.fromListToString(_tmpTexts_1)
                        if (_tmp == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmp)
                        }
                    } else {
                        statement.bindNull(3)
                        statement.bindNull(4)
                    }
                }
            }
    }

    /**
     * Runs as a write inside a transaction (isReadOnly false, inTransaction true).
     */
    public override suspend fun insertProductReviewsTitleSuggestion(reviewTitle: ProductReviewsTitleSuggestionsLocalEntity): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfProductReviewsTitleSuggestionsLocalEntity.insert(_connection, reviewTitle)
    }

    /**
     * Inserts every entity in the list within that one transaction, so an exception on a later
     * entity rolls back the earlier ones from the same call. An empty list inserts nothing.
     */
    public override suspend fun insertAllProductReviewsTitleSuggestion(reviewTitle: List<ProductReviewsTitleSuggestionsLocalEntity>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfProductReviewsTitleSuggestionsLocalEntity.insert(_connection, reviewTitle)
    }

    /**
     * Runs read-only and outside a transaction. It returns one entity per row in the order the
     * statement steps through them, or an empty list when the table has no rows.
     */
    public override suspend fun getAllProductReviewsTitleSuggestions(): List<ProductReviewsTitleSuggestionsLocalEntity> {
        val _sql: String = "SELECT * FROM productreviews_table"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Looks up each column position by name once before stepping, and throws if the
                // result lacks any of the four columns.
                val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSuggestions: Int = getColumnIndexOrThrow(_stmt, "suggestions")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "texts_title")
                val _columnIndexOfTexts: Int = getColumnIndexOrThrow(_stmt, "texts_texts")
                val _result: MutableList<ProductReviewsTitleSuggestionsLocalEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ProductReviewsTitleSuggestionsLocalEntity
                    val _tmpRating: Int
                    _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
                    val _tmpSuggestions: List<ProductReviewsTitleSuggestionLocalEntity>
                    val _tmp: String? = if (_stmt.isNull(_columnIndexOfSuggestions)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfSuggestions)
                    }
                    // If the suggestions of any row convert to null, the whole read fails with
                    // IllegalStateException rather than returning a partial list.
                    val _tmp_2: List<ProductReviewsTitleSuggestionLocalEntity>? = __productReviewsTypeConverter.toList(_tmp)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<ro.calmero.android.data_sdk.product.productreviews.local.`data`.ProductReviewsTitleSuggestionLocalEntity>', but it was NULL.")
                    } else {
                        _tmpSuggestions = _tmp_2
                    }
                    val _tmpTexts: ProductReviewsSuggestionsTextsLocalEntity?
                    if (!_stmt.isNull(_columnIndexOfTitle) || !_stmt.isNull(_columnIndexOfTexts)) {
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpTexts_1: List<String>
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfTexts)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfTexts)
                        }
                        // A NULL texts_texts value reaches the converter as null, and whatever the
                        // converter returns is used as the non-null texts list.
                        _tmpTexts_1 = __listTypeConverter.fromStringToList(_tmp_1)
                        _tmpTexts = ProductReviewsSuggestionsTextsLocalEntity(_tmpTitle, _tmpTexts_1)
                    } else {
                        _tmpTexts = null
                    }
                    _item = ProductReviewsTitleSuggestionsLocalEntity(
                        rating = _tmpRating,
                        suggestions = _tmpSuggestions,
                        texts = _tmpTexts,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing here on both normal and exceptional exit keeps the borrowed connection
                // from being left with an open statement.
                _stmt.close()
            }
        }
    }

    /**
     * Binds the rating to the single placeholder and maps only the first row stepped, so any
     * further matching rows are ignored.
     */
    public override suspend fun getProductReviewsTitleSuggestion(rating: Int): ProductReviewsTitleSuggestionsLocalEntity {
        val _sql: String = "SELECT * FROM productreviews_table WHERE rating = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, rating.toLong())
                val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
                val _columnIndexOfSuggestions: Int = getColumnIndexOrThrow(_stmt, "suggestions")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "texts_title")
                val _columnIndexOfTexts: Int = getColumnIndexOrThrow(_stmt, "texts_texts")
                val _result: ProductReviewsTitleSuggestionsLocalEntity
                if (_stmt.step()) {
                    val _tmpRating: Int
                    _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
                    val _tmpSuggestions: List<ProductReviewsTitleSuggestionLocalEntity>
                    val _tmp: String? = if (_stmt.isNull(_columnIndexOfSuggestions)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfSuggestions)
                    }
                    val _tmp_2: List<ProductReviewsTitleSuggestionLocalEntity>? = __productReviewsTypeConverter.toList(_tmp)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<ro.calmero.android.data_sdk.product.productreviews.local.`data`.ProductReviewsTitleSuggestionLocalEntity>', but it was NULL.")
                    } else {
                        _tmpSuggestions = _tmp_2
                    }
                    val _tmpTexts: ProductReviewsSuggestionsTextsLocalEntity?
                    if (!_stmt.isNull(_columnIndexOfTitle) || !_stmt.isNull(_columnIndexOfTexts)) {
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpTexts_1: List<String>
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfTexts)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfTexts)
                        }
                        _tmpTexts_1 = __listTypeConverter.fromStringToList(_tmp_1)
                        _tmpTexts = ProductReviewsSuggestionsTextsLocalEntity(_tmpTitle, _tmpTexts_1)
                    } else {
                        _tmpTexts = null
                    }
                    _result = ProductReviewsTitleSuggestionsLocalEntity(
                        rating = _tmpRating,
                        suggestions = _tmpSuggestions,
                        texts = _tmpTexts,
                    )
                } else {
                    // When no row matches, this raises IllegalStateException instead of returning
                    // null; ProductReviewsLocalDsImpl's runCatching turns that into a failed
                    // Result.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <ro.calmero.android.data_sdk.product.productreviews.local.`data`.ProductReviewsTitleSuggestionsLocalEntity>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs as a write inside a transaction. A single step executes the unfiltered DELETE, which
     * removes every row.
     */
    public override suspend fun deleteAllProductReviewsTitleSuggestions(): Unit {
        val _sql: String = "DELETE FROM productreviews_table"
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
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
