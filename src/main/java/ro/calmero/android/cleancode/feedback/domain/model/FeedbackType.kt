/*
 * Lists the three kinds a FeedbackItem can have.
 */
package ro.calmero.android.cleancode.feedback.domain.model

enum class FeedbackType {
    Feedback,
    Support,
    DeliveryInfo
}
