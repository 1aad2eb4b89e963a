package ro.calmero.android.data_sdk.product.productreviews.local

import ro.calmero.android.data_sdk.product.productreviews.domain.ProductReviewsTitleSuggestions
import ro.calmero.android.data_sdk.product.productreviews.domain.ReviewTitleSuggestionRequest
import ro.calmero.android.data_sdk.product.productreviews.local.data.ProductReviewsTitleSuggestionsLocalEntity

/**
 * Reads are gated by a cache guard, so stored rows can exist yet still be reported as invalid.
 */
internal interface ProductReviewsLocalDS {

    /**
     * Saves the [ProductReviewsTitleSuggestions] for the given rating.
     *
     * @param rating The rating the suggestions are stored for.
     * @param reviewsTitleSuggestions The review title suggestions and texts to be saved.
     */
    suspend fun saveReviewTitleSuggestion(
        rating: Int,
        reviewsTitleSuggestions: ProductReviewsTitleSuggestions,
    )

    /**
     * Returns a single [ProductReviewsTitleSuggestionsLocalEntity] based on the given [ReviewTitleSuggestionRequest].
     *
     * @param request Object containing the rating and cache time to live.
     */
    suspend fun getReviewTitleSuggestion(
        request: ReviewTitleSuggestionRequest,
    ): Result<ProductReviewsTitleSuggestionsLocalEntity>

    /**
     * Will invalidate the cache and delete any locally saved data.
     */
    suspend fun cleanup()
}
