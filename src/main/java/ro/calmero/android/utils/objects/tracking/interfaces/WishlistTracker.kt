/*
 * Adds wishlist add and remove hooks taking a trackable product; both default to empty bodies, so
 * implementers override only the events they send.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

import ro.calmero.android.utils.objects.tracking.TrackableProduct

interface WishlistTracker : Tracker {
    fun trackAddToWishlistWithProduct(
        ctx: Context,
        product: TrackableProduct,
        pageType: String?,
        userId: String?
    ) {
    }

    fun trackRemoveFromWishlistWithProduct(
        ctx: Context,
        product: TrackableProduct,
        pageType: String?
    ) {
    }
}
