/*
 * Opens the product details page for a given context, building its arguments from only a part
 * number key and a referer, with bottom navigation as the destination type.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context

import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

internal class FragmentCartRegularProductDetails(
    private val referer: String?,
    private val productPnk: String
) : (Context) -> Unit by {
    /**
     * The same referer goes both into the tracking data and into the args directly.
     */
    val trackingData = TrackingData.Builder().stringReferer(referer).build()
    /**
     * Only partNumberKey is set, so every other field keeps the default given by Product().
     */
    val product = Product().apply { partNumberKey = productPnk }
    val args = ProductArgs.create(
        product = product,
        referer = referer,
        trackingData = trackingData,
        destinationType = ProductDetailsDestinationType.BottomNavigation
    )
    ProductDetailsHelper.open(it, args)
}
