/*
 * Models one product review as a Serializable value, bundling its rating, text, author, pictures,
 * moderation state, comments and fit details.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable
import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.Product

/**
 * Every parameter has a default, so any subset can be passed: absent strings become empty, lists
 * empty, and nested objects null. isVoted is the only var, so it can change on an existing
 * instance. tags alone stays nullable instead of defaulting to an empty list.
 */
data class ProductReviewsItem(
    val rating: Float = 0F,
    val isBought: Boolean = false,
    val votes: Int = 0,
    var isVoted: Boolean = false,
    val type: String = "",
    val title: String = "",
    val id: Int = 0,
    val content: String = "",
    val contentWithNoTags: String = "",
    val user: ProductReviewsUser? = null,
    val isActive: Boolean = false,
    val creationDate: String = "",
    val pictures: List<ImageGallery> = emptyList(),
    val moderationStatus: ProductReviewModerationStatus? = null,
    val product: Product? = null,
    val reportReason: String = "",
    val comments: List<ProductReviewsComment> = emptyList(),
    val sizeFit: ProductReviewsFitOptionItem? = null,
    val clientType: String = "",
    val clientTypeInfo: String = "",
    val reviewCharacteristics: ProductReviewsCharacteristicsData? = null,
    val categoryId: String = "",
    val originalCountry: String = "",
    val translatedLabel: String = "",
    val allowCommentsLikes: Boolean = true,
    val tags: List<ProductReviewsTag>? = null
) : Serializable
