/*
 * Shows a recommended bundle (RecBundleModel) as one row of the product details list.
 * RecBundleVH.Delegator creates the view holders and receives the add-to-cart, bundle-product and
 * vendor callbacks, so every bundle row shares the three handlers set on this delegate. On bind,
 * the adapter's payloads are passed to the view holder, which can then apply partial updates
 * instead of a full rebind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleModel
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.RecBundleVH
import ro.calmero.android.holders.Vendor

class ProductDetailsRecBundleAdapterDelegate(
    private val onATCClick: (RecBundleProductItem) -> Unit,
    private val onBundleProductClick: (
        bundleItem: RecBundleProductItem,
        pnk: String,
        offerId: String?
    ) -> Unit,
    private val onVendorClickFn: (Vendor) -> Unit
) : AbsListItemAdapterDelegate<
        RecBundleModel, DisplayableProductDetailsItem, RecBundleVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecBundleVH {
        return RecBundleVH.Delegator(
            onATCClick = onATCClick,
            onBundleProductClick = onBundleProductClick,
            onVendorClickFn = onVendorClickFn
        ).create(parent)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // Any RecBundleModel matches; its content is not checked.
        return item is RecBundleModel
    }

    override fun onBindViewHolder(
        item: RecBundleModel,
        viewHolder: RecBundleVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
