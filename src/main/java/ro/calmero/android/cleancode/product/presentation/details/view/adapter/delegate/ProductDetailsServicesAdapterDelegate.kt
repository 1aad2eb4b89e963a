/*
 * Renders the extra-services row of the product details list. ProductDetailsItemServices items are
 * matched by type, and each holder is built with two callbacks: one for a service group being
 * selected and one for it being removed. Binding hands only the item to the holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemServices
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsServicesVH
import ro.calmero.android.holders.ServiceItemsGroup

/**
 * Both callbacks take the ServiceItemsGroup and an Int position. They are stored here and passed
 * unchanged to every holder, so any holder that fires them reports through the same two functions.
 */
class ProductDetailsServicesAdapterDelegate(
    private val onExtraServicesSelectedFn: (service: ServiceItemsGroup, position: Int) -> Unit,
    private val onExtraServicesRemovedFn: (service: ServiceItemsGroup, position: Int) -> Unit
) : AbsListItemAdapterDelegate<ProductDetailsItemServices, DisplayableProductDetailsItem, ProductDetailsServicesVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsServicesVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsServicesVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            onExtraServicesSelectedFn,
            onExtraServicesRemovedFn
        )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is ProductDetailsItemServices

    override fun onBindViewHolder(
        item: ProductDetailsItemServices,
        viewHolder: ProductDetailsServicesVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
