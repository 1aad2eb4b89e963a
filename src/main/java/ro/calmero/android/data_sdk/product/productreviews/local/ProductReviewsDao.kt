/*
 * Declares the Room access interface for the review title suggestion table. Rows are written with
 * replace-on-conflict, read back either one per rating or all at once, and cleared with a single
 * statement.
 */
package ro.calmero.android.data_sdk.product.productreviews.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity

/**
 * Every query below uses this table name through string templates, so renaming the table means
 * changing only this value.
 */
internal const val PRODUCTREVIEWS_TABLE_NAME = "productreviews_table"

@Dao
internal interface ProductReviewsDao {

    @Insert(onConflict = REPLACE)
    suspend fun insertProductReviewsTitleSuggestion(reviewTitle: ProductReviewsTitleSuggestionsLocalEntity)

    @Insert(onConflict = REPLACE)
    suspend fun insertAllProductReviewsTitleSuggestion(reviewTitle: List<ProductReviewsTitleSuggestionsLocalEntity>)

    /**
     * The return type is non-null, so the implementation raises an error when no row has this
     * rating instead of returning null.
     */
    @Query("SELECT * FROM $PRODUCTREVIEWS_TABLE_NAME WHERE rating = :rating")
    suspend fun getProductReviewsTitleSuggestion(rating: Int): ProductReviewsTitleSuggestionsLocalEntity

    @Query("SELECT * FROM $PRODUCTREVIEWS_TABLE_NAME")
    suspend fun getAllProductReviewsTitleSuggestions(): List<ProductReviewsTitleSuggestionsLocalEntity>

    @Query("DELETE FROM $PRODUCTREVIEWS_TABLE_NAME")
    suspend fun deleteAllProductReviewsTitleSuggestions()
}
