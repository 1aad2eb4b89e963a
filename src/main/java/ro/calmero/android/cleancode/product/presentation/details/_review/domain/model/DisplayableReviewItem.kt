/*
 * Marker type shared by every kind of entry a review list can display.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

interface DisplayableReviewItem
