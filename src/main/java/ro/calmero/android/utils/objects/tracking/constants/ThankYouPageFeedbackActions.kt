/*
 * Four snake_case constants whose name returns the text as written, like thumbs_up.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class ThankYouPageFeedbackActions {
    thumbs_up,
    thumbs_down,
    app_review,
    feedback_email
}
