/*
 * Displays fashion reference info in the product details list. FashionReferenceInfo items are
 * matched by type, get a holder around an inflated layout with no callbacks, and are bound without
 * payloads.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.FashionReferenceInfo
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductFashionReferenceVH

class ProductFashionReferenceAdapterDelegate : AbsListItemAdapterDelegate<FashionReferenceInfo, DisplayableProductDetailsItem, ProductFashionReferenceVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is FashionReferenceInfo

    /**
     * attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
     * still lets the layout root's params be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductFashionReferenceVH(LayoutInflater.from(parent.context).inflate(ProductFashionReferenceVH.RES_ID_LAYOUT, parent, false))

    override fun onBindViewHolder(
        item: FashionReferenceInfo,
        viewHolder: ProductFashionReferenceVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
