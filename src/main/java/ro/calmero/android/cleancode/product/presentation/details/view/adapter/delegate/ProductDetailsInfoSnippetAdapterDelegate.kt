/*
 * Renders the info snippet section of the product details list. It claims items of that type,
 * inflates the holder's layout resource and passes five callbacks to each holder it builds:
 * vendor, brand logo, brand-ready, price info and safe buy. The last two are optional and default
 * to null. Unlike the other delegates here, it forwards payloads to the holder, so partial updates
 * reach bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemInfoSnippet
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsInfoSnippetVH
import ro.calmero.android.holders.Vendor

class ProductDetailsInfoSnippetAdapterDelegate constructor(
    private val onVendorClickFn: (Vendor) -> Unit,
    private val onBrandLogoClickFn: (String) -> Unit,
    private val onBrandReady: (View, String) -> Unit,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
    private val onSafeBuyClickFn: (() -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemInfoSnippet, DisplayableProductDetailsItem, ProductDetailsInfoSnippetVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemInfoSnippet

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsInfoSnippetVH {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(ProductDetailsInfoSnippetVH.RES_ID_LAYOUT, parent, false)
        return ProductDetailsInfoSnippetVH(
            view,
            onVendorClickFn,
            onBrandLogoClickFn,
            onBrandReady,
            onPriceInfoIconClickFn,
            onSafeBuyClickFn
        )
    }

    /**
     * payloads is empty on a full rebind and holds the change objects given to the adapter's
     * notify call on a partial one. How they are applied is left to the holder's bind.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemInfoSnippet,
        viewHolder: ProductDetailsInfoSnippetVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
