/*
 * Turns collapsed-specifications entries of the product details list into rows. isForViewType
 * claims items of that type. onCreateViewHolder inflates the holder's layout and gives it the
 * click callback from the constructor, and onBindViewHolder fills the holder with the item. The
 * callback takes no arguments, so the caller learns only that the collapsed block was tapped, not
 * which item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemCollapsedSpecifications
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsCollapsedSpecificationsVH

class ProductDetailsCollapsedSpecificationsAdapterDelegate(
    private val onCollapsedSpecificationsClickFn: () -> Unit,
) :
    AbsListItemAdapterDelegate<ProductDetailsItemCollapsedSpecifications, DisplayableProductDetailsItem, ProductDetailsCollapsedSpecificationsVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemCollapsedSpecifications
    }

    /**
     * Inflating with the parent but attachToRoot false gives the view the parent's layout params,
     * while the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCollapsedSpecificationsVH {
        return ProductDetailsCollapsedSpecificationsVH(
            LayoutInflater.from(parent.context)
                .inflate(ProductDetailsCollapsedSpecificationsVH.layout, parent, false),
            onCollapsedSpecificationsClickFn
        )
    }

    /**
     * The payload list is ignored, so every bind is a full bind of the item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemCollapsedSpecifications,
        viewHolder: ProductDetailsCollapsedSpecificationsVH,
        list: MutableList<Any>,
    ) = viewHolder.bind(item)
}
