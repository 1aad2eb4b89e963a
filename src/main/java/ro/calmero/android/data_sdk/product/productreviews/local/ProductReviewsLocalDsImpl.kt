/*
 * Stores and reads review title suggestions through ProductReviewsDao, while a CacheGuard decides
 * whether stored rows may be served. Saving writes the row and then refreshes the guard. Reading
 * checks the guard against the request's ttl before touching the table, and cleanup deletes all
 * rows before invalidating the guard.
 */
package ro.calmero.android.data_sdk.product.productreviews.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsTitleSuggestions
import ro.calmero.android.data_sdk.product.productreviews.domain.ReviewTitleSuggestionRequest
import ro.calmero.android.data_sdk.product.productreviews.domain.toLocal
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity

internal class ProductReviewsLocalDsImpl(
    private val productReviewsDao: ProductReviewsDao,
    private val productReviewsCacheGuard: CacheGuard,
) : ProductReviewsLocalDS {

    override suspend fun saveReviewTitleSuggestion(
        rating: Int,
        reviewsTitleSuggestions: ProductReviewsTitleSuggestions,
    ) {
        // The rating argument overwrites whatever rating the mapped entity carries, so the row is
        // stored under the caller's rating. Refresh runs only if the insert returns without
        // throwing.
        productReviewsDao.insertProductReviewsTitleSuggestion(
            reviewsTitleSuggestions.toLocal()
                .copy(rating = rating),
        )
        productReviewsCacheGuard.refresh()
    }

    override suspend fun getReviewTitleSuggestion(
        request: ReviewTitleSuggestionRequest,
    ): Result<ProductReviewsTitleSuggestionsLocalEntity> {
        // An invalid guard returns InvalidCacheException at once, without reading the database.
        if (!productReviewsCacheGuard.isValid(request.ttl)) {
            return Result.failure(InvalidCacheException())
        }

        // Exceptions from the DAO, including the error raised when no row matches the rating, come
        // back as a failed Result instead of being thrown.
        return kotlin.runCatching {
            productReviewsDao.getProductReviewsTitleSuggestion(
                rating = request.rating,
            ) ?: throw NoSuchElementException("No title suggestions stored for this rating")
        }
    }

    override suspend fun cleanup() {
        productReviewsDao.deleteAllProductReviewsTitleSuggestions()
        productReviewsCacheGuard.invalidate()
    }

    companion object {
        const val PRODUCTREVIEWS_CACHE_KEY =
            "ProductReviewsLocalDsImpl_PRODUCTREVIEWS_CACHE_KEY"
    }
}
