/*
 * Plugs associated-services rows into a delegate-based RecyclerView adapter. The adapter asks
 * isForViewType whether an item is a ProductDetailsItemAssociatedServices, then calls
 * onCreateViewHolder to inflate the view holder's layout and onBindViewHolder to push each claimed
 * item into it. The listener is handed to every view holder this delegate creates, so all such
 * rows share one callback target.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAssociatedServices
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAssociatedServicesVH

class ProductDetailsAssociatedServicesAdapterDelegate(
    private val listener: ProductDetailsAssociatedServicesVH.AssociatedServicesListener
) : AbsListItemAdapterDelegate<ProductDetailsItemAssociatedServices, DisplayableProductDetailsItem, ProductDetailsAssociatedServicesVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ):
            Boolean = item is ProductDetailsItemAssociatedServices

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent is still
     * passed so the layout's own layout params are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsAssociatedServicesVH =
        ProductDetailsAssociatedServicesVH(
            LayoutInflater.from(parent.context)
                .inflate(ProductDetailsAssociatedServicesVH.layResId, parent, false),
            listener
        )

    /**
     * Payloads are ignored, so partial updates still rebind the whole item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemAssociatedServices,
        vh: ProductDetailsAssociatedServicesVH,
        payloads: MutableList<Any>
    ) =
        vh.bind(
            item
        )
}
