/*
 * Connects the buyback flip rows of the product details list to their view holder. isForViewType
 * claims items of type ProductDetailsItemFlipBuyBack, onCreateViewHolder builds the holder from a
 * generated view binding instead of a layout resource id, and onBindViewHolder hands each item to
 * the holder. The OnEvaluateListener is passed to every holder this delegate creates.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.ProductDetailsItemFlipBuyBack
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBuyBackFlipVH
import ro.calmero.android.databinding.ItemProductDetailsBuybackFlipBinding

class ProductDetailsBuyBackFlipAdapterDelegate(
    private val listener: ViewProductBuyBackFlip.OnEvaluateListener
) : AbsListItemAdapterDelegate<
        ProductDetailsItemFlipBuyBack,
        DisplayableProductDetailsItem,
        ProductDetailsBuyBackFlipVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is ProductDetailsItemFlipBuyBack

    /**
     * The generated binding inflates its layout without attaching it to parent, and the holder
     * receives the binding object rather than a bare view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBuyBackFlipVH =
        ProductDetailsBuyBackFlipVH(
            ItemProductDetailsBuybackFlipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )

    /**
     * Payloads are ignored, so each update calls a full bind with the item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemFlipBuyBack,
        viewHolder: ProductDetailsBuyBackFlipVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
