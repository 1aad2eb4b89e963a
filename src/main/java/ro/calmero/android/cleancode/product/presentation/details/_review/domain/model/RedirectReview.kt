/*
 * Serializable holder of an optional review id and add, edit and open review flags, all defaulting
 * to null or false.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

data class RedirectReview(
    val reviewId: String? = null,
    val shouldAddReview: Boolean = false,
    val shouldEditReview: Boolean = false,
    val shouldOpenReview: Boolean = false
) : Serializable
