/*
 * Binds a header row of a RecyclerView list: it shows a product-images view, passes it the given
 * bundle list, and shows a divider below it.
 */
package ro.calmero.android.adapters.scheduled_delivery.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryOptionsProducts

class ScheduledDeliveryTopHeaderVH(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up again on every call instead of being cached; both visibilities are set
     * each time, so a recycled row is always shown.
     */
    fun bind(productsImageList: List<LineSingleBundleInfo>) {
        itemView.apply {
            findViewById<CheckoutViewDeliveryOptionsProducts>(R.id.customProductImages).visibility =
                View.VISIBLE
            findViewById<CheckoutViewDeliveryOptionsProducts>(R.id.customProductImages).bind(
                productsImageList
            )
            findViewById<View>(R.id.divider).visibility = View.VISIBLE

        }
    }
}
