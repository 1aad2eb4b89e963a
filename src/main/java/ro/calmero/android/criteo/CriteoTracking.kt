/*
 * Public entry point for tracking. Callers get an implementation from getInstance, then send named
 * events with parameters, send RTB events with string parameters, or ask for queued events to be
 * sent. Events and Params hold the string names for common event types and their parameter keys.
 */
package ro.calmero.android.criteo

import ro.calmero.android.criteo.internal.CriteoTrackingImpl

interface CriteoTracking {

    fun trackEvent(name: String, params: Map<String, Any> = emptyMap())

    fun trackRtbEvent(params: Map<String, String> = emptyMap())

    fun flushEvents()

    companion object {
        // Returns what CriteoTrackingImpl.getInstance provides; the interface itself keeps no
        // state.
        fun getInstance(): CriteoTracking {
            return CriteoTrackingImpl.getInstance()
        }
    }

    class Events {
        companion object {
            const val AppLaunch = "appLaunch"
            const val Login = "login"
            const val Register = "completeRegistration"
            const val ViewListing = "viewListing"
            const val ViewProduct = "viewProduct"
            const val AddToCart = "addToCart"
            const val AddToWishList = "addToWishList"
            const val BeginCheckout = "beginCheckout"
            /**
             * A completed order is sent under the name trackTransaction.
             */
            const val OrderCompleted = "trackTransaction"
        }
    }

    class Params {
        companion object {
            const val Price = "price"
            const val Currency = "currency"
            const val Id = "id"
            const val Product = "product"
            const val Quantity = "quantity"
        }
    }
}
