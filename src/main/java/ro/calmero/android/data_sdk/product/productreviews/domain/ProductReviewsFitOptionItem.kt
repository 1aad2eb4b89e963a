/*
 * Fit option id and name; not a data class, so equality is by identity.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

class ProductReviewsFitOptionItem(
    val id: String = "",
    val name: String = ""
) : Serializable
