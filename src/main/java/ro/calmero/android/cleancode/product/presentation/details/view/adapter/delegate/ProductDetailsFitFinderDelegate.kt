/*
 * Plugs fit-finder rows into a list adapter built from adapter delegates. List items that are
 * ProductDetailsFitFinder are claimed here, each gets a ProductDetailsFitFinderVH inflated from
 * that holder's layout, and binding hands the item to the holder. The click callback given at
 * construction goes unchanged to every holder created.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsFitFinderVH

class ProductDetailsFitFinderDelegate(
    private val onItemClickFn: (ProductDetailsFitFinder) -> Unit
) :
    AbsListItemAdapterDelegate<ProductDetailsFitFinder, DisplayableProductDetailsItem, ProductDetailsFitFinderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFitFinderVH {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so the row's layout params are resolved against it.
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(ProductDetailsFitFinderVH.layoutResId, parent, false)

        return ProductDetailsFitFinderVH(view, onItemClickFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsFitFinder

    override fun onBindViewHolder(
        item: ProductDetailsFitFinder,
        viewHolder: ProductDetailsFitFinderVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
