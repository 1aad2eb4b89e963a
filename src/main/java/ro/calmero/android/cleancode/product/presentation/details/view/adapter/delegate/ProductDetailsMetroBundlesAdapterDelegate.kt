/*
 * Binds the metro bundles item of the product details list to its view holder. The delegate keeps
 * four click callbacks: three are required, and the info-bubble one is nullable with no default,
 * so a caller must pass it even if only as null. All four are forwarded by name to every holder it
 * creates. Selection is by runtime type alone, and binding ignores payloads.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemMetroBundles
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsMetroBundlesVH
import ro.calmero.android.holders.Vendor

class ProductDetailsMetroBundlesAdapterDelegate(
    private val onMetroBundlesClickFn: (String, Int) -> Unit,
    private val onMetroVendorClickFn: (Vendor) -> Unit,
    private val onMetroAddMoreClickFn: (MetroModel) -> Unit,
    private val onClickInfoBubbleFn: ((String) -> Unit)?,
) : AbsListItemAdapterDelegate<ProductDetailsItemMetroBundles, DisplayableProductDetailsItem, ProductDetailsMetroBundlesVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsMetroBundlesVH {
        // The inflated view is not attached to parent; RecyclerView adds it itself, while parent
        // still supplies the matching layout params.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(ProductDetailsMetroBundlesVH.RES_ID_LAYOUT, parent, false)

        return ProductDetailsMetroBundlesVH(
            view = view,
            onMetroBundlesClickFn = onMetroBundlesClickFn,
            onMetroVendorClickFn = onMetroVendorClickFn,
            onMetroAddMoreClickFn = onMetroAddMoreClickFn,
            onClickInfoBubbleFn = onClickInfoBubbleFn,
        )
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        // items and position are unused, so any ProductDetailsItemMetroBundles is claimed
        // regardless of where it sits in the list.
        return item is ProductDetailsItemMetroBundles
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemMetroBundles,
        viewHolder: ProductDetailsMetroBundlesVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
