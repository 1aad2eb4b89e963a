/*
 * Lists review moderation states: six pending kinds, two moderated outcomes, and UNKNOWN.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

enum class ProductReviewModerationStatus {
    PENDING,
    PENDING_NEW,
    PENDING_FILTER,
    PENDING_REPORTED,
    PENDING_TRUSTED,
    PENDING_BLOCKED,
    MODERATED_ACCEPTED,
    MODERATED_REJECTED,
    UNKNOWN
}
