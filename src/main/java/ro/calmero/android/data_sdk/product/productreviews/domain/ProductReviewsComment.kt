/*
 * One comment with parent id, author and two content strings; every field has a default, and the
 * user defaults to null.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsComment(
    val parentId: Int = 0,
    val type: String = "",
    val id: Int = 0,
    val content: String = "",
    val contentWithNoTags: String = "",
    val user: ProductReviewsUser? = null,
    val isActive: Boolean = false,
    val creationDate: String = ""
) : Serializable
