/*
 * Wraps an optional dark ImageGallery, null by default, as a Serializable value.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

import ro.calmero.android.holders.ImageGallery

data class ProductReviewsIcon(
    val dark: ImageGallery? = null
) : Serializable
