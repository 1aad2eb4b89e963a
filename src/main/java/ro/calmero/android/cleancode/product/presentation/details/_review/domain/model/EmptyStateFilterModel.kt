/*
 * Carries no data; only its type sets it apart from the other displayable review items.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

class EmptyStateFilterModel : DisplayableReviewItem
