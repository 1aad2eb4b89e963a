/*
 * Aggregates a product's review summary, review list, sort options and tags; every property has a
 * default, so ProductReviews() is a valid empty result.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

/**
 * Implements Serializable, so a non-null property whose runtime type is not serializable makes
 * Java serialization of an instance fail.
 */
data class ProductReviews(
    val count: Int = 0,
    val countVoted: Int = 0,
    val reviews: List<ProductReviewsItem> = emptyList(),
    val ratingDistribution: ProductReviewsRatingDistribution? = null,
    val user: ProductReviewsUser? = null,
    val firstItem: ProductReviewsItem? = null,
    val positivePercentage: Int = 0,
    val boughtCount: Int = 0,
    val sortOptions: List<ProductReviewsSortOption> = emptyList(),
    val characteristicsAverageRating: List<ProductReviewsCharacteristics> = emptyList(),
    val boughtCountMessage: String = "",
    val positivePercentageMessage: String = "",
    val boughtCountFilter: String = "",
    val tags: List<ProductReviewsTag> = emptyList(),
    val tagsMessages: ProductReviewsTagMessages? = null
) : Serializable
