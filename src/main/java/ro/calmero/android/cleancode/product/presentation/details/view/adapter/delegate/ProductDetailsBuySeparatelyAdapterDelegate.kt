/*
 * Builds rows for buy-separately entries of the product details list. It inflates the layout id
 * exposed by the view holder and passes along an optional listener. Items are matched by type
 * only, and each bind hands the whole item to the view holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBuySeparatelyVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately

/**
 * The listener is nullable and goes unchanged into every view holder, so a delegate built with
 * null yields rows whose listener is null.
 */
class ProductDetailsBuySeparatelyAdapterDelegate(private val listener: ViewProductBuySeparately.BuySeparatelyListener?) :
    AbsListItemAdapterDelegate<ProductDetailsItemBuySeparately, DisplayableProductDetailsItem, ProductDetailsBuySeparatelyVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBuySeparatelyVH {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        val view =
            inflater.inflate(ProductDetailsBuySeparatelyVH.RES_ID_LAYOUT, parent, false)
        return ProductDetailsBuySeparatelyVH(view, listener)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemBuySeparately
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemBuySeparately,
        viewHolder: ProductDetailsBuySeparatelyVH,
        payloads: List<Any>
    ) {
        // Payload-based partial updates are not used; each bind redraws the row from the full
        // item.
        viewHolder.bind(item)
    }

}
