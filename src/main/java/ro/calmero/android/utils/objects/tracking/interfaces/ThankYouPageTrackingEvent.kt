package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea

/**
 * Subclasses supply only action, page and referer, which go to LoggerTrackingEvent as they are.
 */
sealed class ThankYouPageTrackingEvent(action: String, phpSelf: String, referer: String) : LoggerTrackingEvent(action, phpSelf, referer) {

    /**
     * The referer is computed once from RefererArea.ThankYouPage when this object is first
     * initialised.
     */
    data object GeniusDiscountImpression : ThankYouPageTrackingEvent("ignore_emphasize_genius_discount_impression", "impression_ty_discount_widget", RefererArea.ThankYouPage.plainWithPrefix)

}
