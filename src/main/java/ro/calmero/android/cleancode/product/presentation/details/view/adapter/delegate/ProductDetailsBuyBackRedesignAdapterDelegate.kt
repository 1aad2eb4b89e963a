/*
 * Turns buy-back entries of the product details list into rows. The adapter's delegate manager
 * first asks isForViewType whether an item belongs here, then calls onCreateViewHolder for each
 * new row and onBindViewHolder for each item shown. onCreateViewHolder inflates the generated view
 * binding and hands it to the view holder together with the listener given at construction. That
 * one listener instance is shared by every row this delegate creates, so it must stay valid as
 * long as the list does.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBuyBackRedesignVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.databinding.ItemProductDetailsBuybackRedesignBinding

class ProductDetailsBuyBackRedesignAdapterDelegate(
    private val listener: ViewProductBuybackNew.OnBuyBackListener
) :
    AbsListItemAdapterDelegate<ProductDetailsItemBuyBack, DisplayableProductDetailsItem, ProductDetailsBuyBackRedesignVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBuyBackRedesignVH {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // gives the root its layout params.
        val binding = ItemProductDetailsBuybackRedesignBinding.inflate(inflater, parent, false)
        return ProductDetailsBuyBackRedesignVH(binding, listener)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // Matching by type alone sends every ProductDetailsItemBuyBack here, whatever its position
        // or neighbours.
        return item is ProductDetailsItemBuyBack
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemBuyBack,
        viewHolder: ProductDetailsBuyBackRedesignVH,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so even a partial update rebinds the whole row from the item.
        viewHolder.bind(item)
    }

}
