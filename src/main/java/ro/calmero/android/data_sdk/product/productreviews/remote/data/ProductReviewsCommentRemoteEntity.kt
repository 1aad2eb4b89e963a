/*
 * Models a comment entry from the reviews API, with its author, its content both raw and without
 * tags, and a creation time kept as an unparsed string.
 */
package ro.calmero.android.data_sdk.product.productreviews.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the other fields, isActive is a non-null Boolean that defaults to false.
 */
data class ProductReviewsCommentRemoteEntity(
    @SerializedName("parent_id") val parentId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("content_no_tags") val contentWithNoTags: String? = null,
    @SerializedName("user") val user: ProductReviewsUserRemoteEntity? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("created") val creationDate: String? = null
) : Serializable
