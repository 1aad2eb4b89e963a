/*
 * Serializable review-author value whose fields all have defaults (zero, empty strings, false, a
 * null avatar), so it can be built without arguments.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsUser(
    val id: Int = 0,
    val hash: String = "",
    val name: String = "",
    val nickname: String = "",
    val isOfficial: Boolean = false,
    val avatar: ProductReviewsUserAvatar? = null
) : Serializable
