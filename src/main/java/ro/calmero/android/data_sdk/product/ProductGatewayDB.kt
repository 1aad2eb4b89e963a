/*
 * Declares the product gateway's Room database with one DAO; the schema is not exported and stays
 * at version 1.
 */
package ro.calmero.android.data_sdk.product

import androidx.room.Database
import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.product.productreviews.local.ProductReviewsDao
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity

internal const val PRODUCT_GATEWAY_DB_NAME = "DATA_SDK_PRODUCT_GATEWAY_DB"

/**
 * Database for saving
 * - the review title suggestions, one row per rating
 */
@Database(
    entities = [ProductReviewsTitleSuggestionsLocalEntity::class],
    exportSchema = false,
    version = 1,
)
internal abstract class ProductGatewayDB : RoomDatabase() {
    /**
     * ProductGatewayDB_Impl returns the same lazily built ProductReviewsDao_Impl on every call.
     */
    abstract fun productReviewsDao(): ProductReviewsDao
}
