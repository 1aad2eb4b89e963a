/*
 * Declares the thank-you page tracking calls as a Tracker subtype. Each method has an empty
 * default body, so an implementation overrides only the events it reports, and any call it leaves
 * alone does nothing.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageCards
import ro.calmero.android.utils.objects.tracking.constants.ThankYouPageFeedbackActions

interface ThankYouPageTracker : Tracker {
    fun trackTYPageFeedback(action: ThankYouPageFeedbackActions) {}
    fun trackTYPageEvent(event: ThankYouPageEvent) {}
    fun trackTYPageCardsView(card: ThankYouPageCards) {}
    fun trackTYPageSaveCardClick() {}
    fun trackTYPageGeniusUpsellView(type: String) {}
    fun trackTYPageGeniusUpsellClick(type: String) {}
    fun trackTYPageGeniusUpsellConfirmationView() {}
    fun trackTYPageVerifyPhoneNumberClick() {}
    fun trackTYPageTazzClick() {}
}
