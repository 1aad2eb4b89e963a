/*
 * Declares tracking for the listing view type, changes to it per category, and scrolling to a next
 * image.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface ListingTracker : Tracker{

    fun trackListingViewType(viewType: String, categoryName: String)

    fun trackListingViewTypeChange(viewType: String, categoryName: String)

    fun trackListingNextImageScroll(label: String)
}
