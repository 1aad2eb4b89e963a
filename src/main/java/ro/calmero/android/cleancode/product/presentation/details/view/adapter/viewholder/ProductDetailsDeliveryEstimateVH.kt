/*
 * Holds a row whose root is a ViewDeliveryEstimate, giving both callbacks to that view once at
 * creation and passing each item to the view on bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryEstimate
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDeliveryEstimation

class ProductDetailsDeliveryEstimateVH(
    view: View,
    private val onClickCallbackFn: (Boolean) -> Unit,
    private val fastCheckoutCallbackFn: ((String) -> Unit)? = null
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_delivery_estimate
    }

    init {
        // The qualified this references read the holder's constructor properties, because inside
        // with the view's properties of the same name would shadow them. fastCheckoutCallbackFn is
        // null unless one is passed.
        with(itemView as ViewDeliveryEstimate) {
            onClickCallbackFn = this@ProductDetailsDeliveryEstimateVH.onClickCallbackFn
            fastCheckoutCallbackFn = this@ProductDetailsDeliveryEstimateVH.fastCheckoutCallbackFn
        }
    }

    fun bind(item: ProductDetailsItemDeliveryEstimation) {
        (itemView as ViewDeliveryEstimate).bind(item)
    }

}
