/*
 * Records an add-to-wishlist tracking event for one product, passing the supplied context, the
 * literal "cart" and null as the last argument.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context

import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal class FragmentCartRegularTrackWishlist(
    private val product: Product
) : (Context) -> Unit by {
    TrackingManager.trackAddToWishlistWithProduct(it, TrackableProduct.fromProduct(product), "cart", null)
}
