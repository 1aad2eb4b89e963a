/*
 * Creates delivery estimate rows for the product details list, giving each view holder two
 * callbacks kept by the delegate. One is a required pickup-point handler that receives a
 * hasLinkAction flag. The other is an optional fast-checkout handler that receives a url. The
 * delegate never calls them; it passes both unchanged when a row is created, so a row's handlers
 * stay fixed while its content changes with each bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDeliveryEstimation
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsDeliveryEstimateVH

class ProductDetailsDeliveryEstimateAdapterDelegate(
    private val onPickupPointClickFn: ((hasLinkAction: Boolean) -> Unit),
    private val fastCheckoutCallbackFn: ((url: String) -> Unit)? = null
) :
    AbsListItemAdapterDelegate<ProductDetailsItemDeliveryEstimation, DisplayableProductDetailsItem, ProductDetailsDeliveryEstimateVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsDeliveryEstimateVH {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(ProductDetailsDeliveryEstimateVH.RES_ID_LAYOUT, parent, false)

        // Both handlers are fixed at creation; rebinding a recycled row to a new item does not
        // replace them.
        return ProductDetailsDeliveryEstimateVH(view, onPickupPointClickFn, fastCheckoutCallbackFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // Only ProductDetailsItemDeliveryEstimation items are matched; the type check also lets
        // the manager hand onBindViewHolder the cast item.
        return item is ProductDetailsItemDeliveryEstimation
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemDeliveryEstimation,
        viewHolder: ProductDetailsDeliveryEstimateVH,
        payloads: MutableList<Any>
    ) {
        // The whole item is bound each time; payloads are ignored.
        viewHolder.bind(item)
    }
}
