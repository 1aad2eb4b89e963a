/*
 * Declares the tracking calls for the customer inbox: opening it together with its unread state,
 * and each item's impression and click.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

interface CustomerInboxTracker : Tracker {
    /**
     * Opening takes a typed referer constant, while the item calls take a nullable string referer
     * and nullable ids.
     */
    fun trackCustomerInboxOpen(xReferrer: RefererTrackerLinks, unreadStatus: Boolean)
    fun trackCustomerInboxItemImpression(xReferrer: String?, id: String?, externalId: String?, externalGroupId: String?)
    fun trackCustomerInboxItemClick(xReferrer: String?, id: String?, externalId: String?, externalGroupId: String?)
}
