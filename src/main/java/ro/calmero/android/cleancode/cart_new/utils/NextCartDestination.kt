/*
 * Carries a navigation target together with the optional data it needs. Every extra field defaults
 * to null or false, so callers set only what that destination uses, such as webviewUrl for web
 * views or error for ERROR.
 */
package ro.calmero.android.cleancode.cart_new.utils

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

data class NextCartDestination(
    val destination: Destination,
    val error: String? = null,
    val cartData : CartData? = null,
    val product: Product? = null,
    val trackingData: TrackingData? = null,
    val webviewUrl: String? = null,
    val openFastCheckout: Boolean = false
)
