/*
 * Models one product review, with each field bound to a JSON key through SerializedName and given
 * a default value. It is Serializable with a fixed serialVersionUID, and its equality and hashing
 * depend on id alone.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.FitOptionItem
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristicsData
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Product

data class ReviewEntity(
    @SerializedName("rating")
    val rating: Float = 0f,
    @SerializedName("is_bought")
    val isBought: Boolean = false,
    @SerializedName("votes")
    val votes: Int = 0,
    @SerializedName("current_customer_has_voted")
    var isVoted: Boolean = false,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_no_tags")
    val contentWithNoTags: String? = null,
    @SerializedName("user")
    val user: ProductReviewUserEntity? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("created")
    val creationDate: String? = null,
    @SerializedName("pictures")
    val pictures: List<ImageGallery>? = null,
    @SerializedName("moderation_status")
    val moderationStatus: ModerationStatus? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("report_reason")
    val reportReason: String? = null,
    @SerializedName("comments")
    val comments: List<ProductReviewCommentEntity>? = null,
    @SerializedName("size_fit")
    val sizeFit: FitOptionItem? = null,
    @SerializedName("client_type")
    val clientType: String? = null,
    @SerializedName("client_type_info")
    val clientTypeInfo: String? = null,
    @SerializedName("review_characteristics")
    val reviewCharacteristics: ReviewCharacteristicsData? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("original_country")
    val originalCountry: String? = null,
    @SerializedName("translated_label")
    val translatedLabel: String? = null,
    @SerializedName("allow_comments_likes")
    val allowCommentsLikes: Boolean = true,
    @SerializedName("tags")
    val tags: List<ReviewTag>? = null,
) : Serializable {

    companion object {
        /**
         * The pattern has a literal T between the date and the time, and no zone or fractions of a
         * second; creationDate is kept as a raw String, so callers must parse it with this pattern
         * themselves.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val serialVersionUID: Long = 8202494566739913778L
    }

    // Equality depends on id alone, so two reviews with the same id are equal even when their
    // other fields differ. hashCode also depends on id alone, so hash-based collections treat
    // such reviews as the same. Reviews left at the default id -1 all compare equal.
    override fun equals(other: Any?): Boolean {
        // The as? cast yields null for a null argument or one of another type, so those compare
        // unequal; a data class is final, so no subclass can reach this check.
        val review: ReviewEntity? = other as? ReviewEntity
        return review != null && review.id == this.id
    }

    override fun hashCode(): Int = id
}
