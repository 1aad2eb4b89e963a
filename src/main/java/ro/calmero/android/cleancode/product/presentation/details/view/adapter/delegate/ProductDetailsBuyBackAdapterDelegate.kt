/*
 * Adapter delegate that renders the buy-back item of a product details list. Items of type
 * ProductDetailsItemBuyBack match here. Each new ProductDetailsBuybackVH gets the
 * item_product_details_buy_back row and the shared OnBuyBackListener, and binding passes the whole
 * item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBuybackVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuyBack

/**
 * The same listener instance goes to every holder this delegate creates.
 */
class ProductDetailsBuyBackAdapterDelegate(
    private val listener: ViewProductBuyBack.OnBuyBackListener
) : AbsListItemAdapterDelegate<ProductDetailsItemBuyBack, DisplayableProductDetailsItem, ProductDetailsBuybackVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemBuyBack
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBuybackVH {
        return ProductDetailsBuybackVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_details_buy_back, parent, false),
            listener
        )
    }

    /**
     * Payloads are ignored, so every bind, including a partial change notification, rebinds the
     * whole item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemBuyBack,
        viewHolder: ProductDetailsBuybackVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
