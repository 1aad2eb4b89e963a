/*
 * Declares a Tracker that reports a search term entered within a product's reviews.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.TrackableProduct

interface ReviewsTracking : Tracker {

    fun trackSearchInReviews(term: String, product: TrackableProduct)
}
