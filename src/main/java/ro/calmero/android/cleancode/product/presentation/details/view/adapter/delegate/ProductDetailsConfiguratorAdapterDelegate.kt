/*
 * Supplies rows for configurator items of the product details list by inflating the view holder's
 * layout and passing it the click function held by the delegate. The manager routes only
 * ProductDetailsItemConfigurator items here, and each bind gives the view holder the whole item.
 * The delegate never calls the function itself; it only hands it on.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemConfigurator
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsConfiguratorVH

/**
 * The click callback is not nullable, so every configurator row gets a handler that receives a url
 * and a referer.
 */
class ProductDetailsConfiguratorAdapterDelegate(
    private val onClickConfigFn: ((url: String, referer: String?) -> Unit)
) :
    AbsListItemAdapterDelegate<ProductDetailsItemConfigurator, DisplayableProductDetailsItem, ProductDetailsConfiguratorVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsConfiguratorVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(ProductDetailsConfiguratorVH.RES_ID_LAYOUT, parent, false)

        // The same function instance is shared by every configurator row this delegate creates.
        return ProductDetailsConfiguratorVH(view, onClickConfigFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // Matching is by type alone, so every configurator item in the list gets this row layout.
        return item is ProductDetailsItemConfigurator
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemConfigurator,
        viewHolder: ProductDetailsConfiguratorVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not read, so each bind redraws the configurator row from the full item.
        viewHolder.bind(item)
    }
}
