/*
 * Builds the presentation review model from a ReviewEntity. Three injected mappers convert
 * pictures, comments and characteristics, and a Context is used only to build the inactive-user
 * fallback. The companion factory is the only way to construct a Review because the constructor is
 * private; it fills missing text with empty strings, formats the creation date, derives the active
 * flag from moderation status and picks label and color resources from the bought flag. Equality
 * and hashing are hand-written over a chosen subset of fields. The query and hasActiveTag fields
 * stay mutable after creation.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import android.content.Context
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewCharacteristicsMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewCommentEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.mapper.ReviewPictureEntityMapper
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ModerationStatus
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewEntity
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ReviewTag
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.FitOptionItem
import ro.calmero.android.utils.DateUtils

/**
 * The certifiedPurchaseRes and certifiedTextRes defaults match the bought case; create always
 * passes both explicitly.
 */
class Review private constructor(
    val rating: Float,
    val isBought: Boolean,
    val votes: Int,
    val isVoted: Boolean,
    val title: String,
    val content: String,
    val id: Int,
    val user: ProductReviewUser?,
    val creationDate: String,
    val pictures: List<ReviewPicture>?,
    val hideReviewerInfo: Boolean,
    val isEditable: Boolean,
    val comments: List<ProductReviewComment>?,
    val isActive: Boolean,
    val moderationStatus: ModerationStatus? = null,
    var query: String? = null,
    val fitOptionItem: FitOptionItem? = null,
    val reviewCharacteristics: List<ReviewCharacteristicDomainModel>? = null,
    val productCategory: String? = null,
    val certifiedPurchaseRes: Int = R.string.label_certified_purchase,
    val certifiedTextRes: Int = R.color.misc_green,
    val clientType: String? = null,
    val clientTypeInfo: String? = null,
    val characteristics: String? = null,
    val originalCountry: String? = null,
    val translatedLabel: String? = null,
    val allowCommentsLikes: Boolean,
    val tags: List<ReviewTag> = emptyList(),
    var hasActiveTag: Boolean = false
) : Serializable, DisplayableReviewItem {
    companion object {

        /**
         * Maps the entity field by field in constructor order. The content prefers
         * contentWithNoTags, then content, then "". A missing user becomes the inactive user. A
         * null creationDate becomes "". Null pictures stay null, but null comments and
         * characteristics are mapped from an empty list. Characteristic values are joined with ",
         * ", and null values become empty strings, so Red, null, XL gives "Red, , XL". isActive is
         * true only for MODERATED_ACCEPTED, so a null status gives false.
         */
        fun create(
            reviewEntity: ReviewEntity,
            reviewPictureEntityMapper: ReviewPictureEntityMapper,
            reviewCommentEntityMapper: ReviewCommentEntityMapper,
            reviewCharacteristicsMapper: ReviewCharacteristicsMapper,
            hideReviewerInfo: Boolean = true,
            isEditable: Boolean = false,
            appCtx: Context,
            query: String? = null,
            hasTagApplied: Boolean = false
        ) = Review(
            reviewEntity.rating,
            reviewEntity.isBought,
            reviewEntity.votes,
            reviewEntity.isVoted,
            reviewEntity.title ?: "",
            reviewEntity.contentWithNoTags ?: reviewEntity.content ?: "",
            reviewEntity.id,
            reviewEntity.user?.let { user ->
                ProductReviewUser.create(user)
            } ?: ProductReviewUser.createInactiveUser(appCtx = appCtx),
            reviewEntity.creationDate?.let { date ->
                DateUtils.getFormattedDateFromString(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            } ?: "",
            reviewEntity.pictures?.let { pictures ->
                reviewPictureEntityMapper.fromEntity(pictures)
            },
            hideReviewerInfo,
            isEditable,
            reviewCommentEntityMapper.fromEntity(reviewEntity.comments ?: listOf()),
            reviewEntity.moderationStatus == ModerationStatus.MODERATED_ACCEPTED,
            reviewEntity.moderationStatus,
            query,
            reviewEntity.sizeFit,
            reviewCharacteristicsMapper.fromEntity(reviewEntity.reviewCharacteristics?.reviewCharacteristics?: listOf()),
            reviewEntity.categoryId,
            if (reviewEntity.isBought) {
                // A bought review shows the certified label; any other review shows the
                // not-certified label.
                R.string.label_certified_purchase
            } else {
                R.string.label_not_certified_purchase
            },
            if (reviewEntity.isBought) {
                // The color follows the same bought check as the label: green when bought,
                // otherwise the primary text color.
                R.color.misc_green
            } else {
                R.color.primary_text
            },
            reviewEntity.clientType,
            reviewEntity.clientTypeInfo,
            reviewEntity.product?.familyCharacteristics?.characteristics?.joinToString(separator = ", ") { it.value?.value.orEmpty() },
            reviewEntity.originalCountry,
            reviewEntity.translatedLabel,
            reviewEntity.allowCommentsLikes,
            reviewEntity.tags.orEmpty(),
            hasTagApplied
        )

        /**
         * A fixed value keeps the serialized form readable across builds as long as the class
         * stays compatible.
         */
        private const val serialVersionUID = 7681188472605766993L
    }

    /**
     * hideReviewerInfo, productCategory, the two resource ids, clientType, clientTypeInfo,
     * characteristics and hasActiveTag are not compared. Two reviews that differ only in those
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The other object must be non-null and of the same runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as Review

        if (rating != other.rating) return false
        if (isBought != other.isBought) return false
        if (votes != other.votes) return false
        if (isVoted != other.isVoted) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (id != other.id) return false
        if (user != other.user) return false
        if (creationDate != other.creationDate) return false
        if (pictures != other.pictures) return false
        if (isEditable != other.isEditable) return false
        if (comments != other.comments) return false
        if (isActive != other.isActive) return false
        if (moderationStatus != other.moderationStatus) return false
        if (query != other.query) return false
        if (fitOptionItem != other.fitOptionItem) return false
        if (reviewCharacteristics != other.reviewCharacteristics) return false
        if (translatedLabel != other.translatedLabel) return false
        if (originalCountry != other.originalCountry) return false
        if (allowCommentsLikes != other.allowCommentsLikes) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Folds fields with the usual multiply-by-31 step. It uses a subset of the fields equals
     * compares, leaving out translatedLabel, originalCountry and allowCommentsLikes, so equal
     * reviews still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = rating.hashCode()
        result = 31 * result + isBought.hashCode()
        // Int fields are added as they are; the multiply-and-add wraps on overflow in Int
        // arithmetic instead of failing.
        result = 31 * result + votes
        result = 31 * result + isVoted.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + id
        // Each nullable field adds 0 when null, so a null value and an absent value hash the same
        // way.
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + (pictures?.hashCode() ?: 0)
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        result = 31 * result + (moderationStatus?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (fitOptionItem?.hashCode() ?: 0)
        result = 31 * result + (reviewCharacteristics?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }

}
