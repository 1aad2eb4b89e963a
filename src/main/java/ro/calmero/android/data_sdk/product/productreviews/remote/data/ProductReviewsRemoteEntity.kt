/*
 * Describes the whole reviews payload for a product as Gson maps it from JSON: totals, the review
 * list, a separate first item, star distribution, user data, sort options, characteristic
 * averages, tags and display messages. The nested entity types referenced here are filled in the
 * same deserialization pass.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a missing key stays null instead of failing the
 * parse. Some property names differ from their JSON keys: "items" becomes reviews and "messages"
 * becomes tagsMessages.
 */
data class ProductReviewsRemoteEntity(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("count_voted") val countVoted: Int? = null,
    @SerializedName("items") val reviews: List<ProductReviewsItemRemoteEntity>? = null,
    @SerializedName("rating_distribution") val ratingDistribution: ProductReviewsRatingDistributionRemoteEntity? = null,
    @SerializedName("user") val user: ProductReviewsUserRemoteEntity? = null,
    @SerializedName("first_item") val firstItem: ProductReviewsItemRemoteEntity? = null,
    @SerializedName("positive_rating_percentage") val positivePercentage: Int? = null,
    @SerializedName("bought_count") val boughtCount: Int? = null,
    @SerializedName("sort_options") val sortOptions: List<ProductReviewsSortOptionRemoteEntity>? = null,
    @SerializedName("review_characteristics_average_rating") val characteristicsAverageRating: List<ProductReviewsCharacteristicsRemoteEntity>? = null,
    @SerializedName("bought_count_message") val boughtCountMessage: String? = null,
    @SerializedName("positive_rating_percentage_message") val positivePercentageMessage: String? = null,
    @SerializedName("bought_count_filter") val boughtCountFilter: String? = null,
    @SerializedName("tags") val tags: List<ProductReviewsTagRemoteEntity>? = null,
    @SerializedName("messages") val tagsMessages: ProductReviewsTagMessagesRemoteEntity? = null
) : Serializable
