/*
 * Reports a remove-from-cart tracking event, given a Context, for the product behind a cart line
 * view holder.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.content.Context
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartProductItemHolder
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

internal class RemoveFromCartAction(private val itemHolder: CartProductItemHolder) : (Context) -> Unit {
    override fun invoke(ctx: Context) {
        // Nothing is tracked when the holder's item has no vendor line or that line has no primary
        // product; otherwise the product is converted with TrackableProduct.fromLineSingle first.
        ctx.let { c ->
            itemHolder.item.vendorLine?.primaryProduct?.let { product ->
                TrackingManager.trackRemoveFromCartWithProduct(c, TrackableProduct.fromLineSingle(product))
            }
        }
    }
}
