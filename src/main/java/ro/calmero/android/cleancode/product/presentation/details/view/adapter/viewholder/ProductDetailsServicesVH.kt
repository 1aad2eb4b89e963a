/*
 * Shows the warranty and extra services card and reports selections. Each bind attaches a listener
 * that passes the selected or removed ServiceItemsGroup, with the holder's adapter position, to
 * one of two constructor callbacks, then binds the item's warranty and services.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemServices
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductServices
import ro.calmero.android.holders.ServiceItemsGroup

class ProductDetailsServicesVH(
    view: View,
    private val onExtraServicesSelectedFn: (ServiceItemsGroup, position: Int) -> Unit,
    private val onExtraServicesRemovedFn: (ServiceItemsGroup, position: Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: ProductDetailsItemServices) {
        (itemView as ViewProductServices).let {
            // adapterPosition is read when the event fires, so it follows the holder if items move
            // after binding. It is RecyclerView.NO_POSITION when the holder is no longer bound to
            // an adapter position.
            it.setServiceItemListener(object : ViewProductServices.ServiceItemListener {
                override fun onServiceSelected(service: ServiceItemsGroup) {
                    onExtraServicesSelectedFn.invoke(service, adapterPosition)
                }

                override fun onServiceSelectionRemoved(service: ServiceItemsGroup) {
                    onExtraServicesRemovedFn.invoke(service, adapterPosition)
                }
            })

            it.bind(item.warranty, item.services)
        }
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_services
    }
}
