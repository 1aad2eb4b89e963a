/*
 * Carries a product's review payload as read by Gson. It holds counts, the review list plus a
 * separate first item, the rating distribution, a user, sort options, characteristic averages,
 * tags and display messages.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristic
import ro.calmero.android.holders.SortOption

/**
 * count and countVoted fall back to 0 when their keys are missing. positivePercentage and
 * boughtCount stay null, so only those two let callers tell a missing value from zero.
 */
data class ProductReviewsData(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("count_voted")
    val countVoted: Int = 0,
    @SerializedName("items")
    val reviews: List<ReviewEntity>? = null,
    @SerializedName("rating_distribution")
    val ratingDistribution: ProductRatingDistributionEntity? = null,
    @SerializedName("user")
    val user: ProductReviewUserEntity? = null,
    @SerializedName("first_item")
    val firstItem: ReviewEntity? = null,
    @SerializedName("positive_rating_percentage")
    val positivePercentage: Int? = null,
    @SerializedName("bought_count")
    val boughtCount: Int? = null,
    @SerializedName("sort_options")
    val sortOptions: List<SortOption>? = null,
    @SerializedName("review_characteristics_average_rating")
    val characteristicsAverageRating: List<ReviewCharacteristic>? = null,
    @SerializedName("bought_count_message")
    val boughtCountMessage: String? = null,
    @SerializedName("positive_rating_percentage_message")
    val positivePercentageMessage: String? = null,
    @SerializedName("bought_count_filter")
    val boughtCountFilter: String? = null,
    @SerializedName("tags")
    val tags: List<ReviewTag>? = null,
    @SerializedName("messages")
    val tagsMessages: TagsMessages? = null,
) : Serializable {
    companion object {
        /**
         * Keeping this value fixed lets stored serialized copies still load after compatible
         * changes.
         */
        private const val serialVersionUID: Long = 5959384076917274679L
    }
}
