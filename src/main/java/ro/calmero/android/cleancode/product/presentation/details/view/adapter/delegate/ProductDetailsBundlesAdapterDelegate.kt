/*
 * Supplies the product details adapter with rows for bundle items. isForViewType claims only
 * ProductDetailsItemBundles, onCreateViewHolder inflates the holder's layout and attaches the
 * shared BundleDisplayListener, and onBindViewHolder passes each item to the holder. Because the
 * listener is fixed per view holder, every bundle row reports to the same object.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBundles
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBundlesVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay

class ProductDetailsBundlesAdapterDelegate(
    private val listener: ViewProductBundleDisplay.BundleDisplayListener
) : AbsListItemAdapterDelegate<ProductDetailsItemBundles,
        DisplayableProductDetailsItem,
        ProductDetailsBundlesVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean =
        item is ProductDetailsItemBundles

    /**
     * Inflates without attaching to parent; the listener is given here once rather than on each
     * bind, so it survives recycling.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBundlesVH =
        ProductDetailsBundlesVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsBundlesVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            listener
        )

    /**
     * Payloads are not inspected, so any change notification triggers a full bind of the bundle
     * item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemBundles,
        viewHolder: ProductDetailsBundlesVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
