/*
 * Serializable avatar value of three strings, each defaulting to empty, so it can be built without
 * arguments.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsUserAvatar(
    val initials: String = "",
    val path: String = "",
    val bkColor: String = ""
) : Serializable
