/*
 * Holds one product review as it arrives from the remote API, with each property bound to its JSON
 * key through Gson's SerializedName. Nested users, comments, fit options, characteristics and tags
 * use their own remote entity types, and pictures and the product reuse shared holder types. The
 * class implements Serializable, so Java serialization of an instance works only if every non-null
 * nested value is serializable too.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Product

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * missing from the JSON keeps its default: null, or false for flags, except allowCommentsLikes,
 * which defaults to true. Only isVoted is a var, so it alone can change after parsing, and equals
 * and hashCode follow that change.
 */
data class ProductReviewsItemRemoteEntity(
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("is_bought")
    val isBought: Boolean = false,
    @SerializedName("votes")
    val votes: Int? = null,
    @SerializedName("current_customer_has_voted")
    var isVoted: Boolean = false,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_no_tags")
    val contentWithNoTags: String? = null,
    @SerializedName("user")
    val user: ProductReviewsUserRemoteEntity? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("created")
    val creationDate: String? = null,
    @SerializedName("pictures")
    val pictures: List<ImageGallery>? = null,
    @SerializedName("moderation_status")
    val moderationStatus: String? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("report_reason")
    val reportReason: String? = null,
    @SerializedName("comments")
    val comments: List<ProductReviewsCommentRemoteEntity>? = null,
    @SerializedName("size_fit")
    val sizeFit: ProductReviewsFitOptionItemRemoteEntity? = null,
    @SerializedName("client_type")
    val clientType: String? = null,
    @SerializedName("client_type_info")
    val clientTypeInfo: String? = null,
    @SerializedName("review_characteristics")
    val reviewCharacteristics: ProductReviewsCharacteristicsDataRemoteEntity? = null,
    @SerializedName("category_id")
    val categoryId: String? = null,
    @SerializedName("original_country")
    val originalCountry: String? = null,
    @SerializedName("translated_label")
    val translatedLabel: String? = null,
    @SerializedName("allow_comments_likes")
    val allowCommentsLikes: Boolean = true,
    @SerializedName("tags")
    val tags: List<ProductReviewsTagRemoteEntity>? = null,
) : Serializable
