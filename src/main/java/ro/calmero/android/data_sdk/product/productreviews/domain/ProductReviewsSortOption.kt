/*
 * Immutable, Serializable value for one review sort choice; every field has a default, so it can
 * be built with no arguments.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

/**
 * A non-null icons value serializes only if ProductReviewsIcon is itself Serializable.
 */
data class ProductReviewsSortOption(
    val id: String = "",
    val name: String = "",
    val isSelected: Boolean = false,
    val isDefault: Boolean = false,
    val icons: ProductReviewsIcon? = null,
    val direction: String = "",
    val placeholder: String = ""
) : Serializable
