/*
 * Plugs the fashion banner row into a delegating RecyclerView adapter. The adapter asks
 * isForViewType which delegate owns an item, calls onCreateViewHolder when it needs a new holder,
 * and calls onBindViewHolder whenever a banner item is shown. The two optional banner callbacks
 * are kept for the delegate's lifetime and handed to every holder it creates.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionBanner
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion.ProductDetailsFashionBannerVH
import ro.calmero.android.holders.Banner

class ProductDetailsFashionBannerAdapterDelegate(
    private val onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemFashionBanner, DisplayableProductDetailsItem, ProductDetailsFashionBannerVH>() {
    /**
     * True only for ProductDetailsItemFashionBanner items; the list and position are not checked,
     * so every banner item in the list goes to this delegate.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemFashionBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFashionBannerVH {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the view the parent's layout params and
        // leaves attaching it to RecyclerView.
        val view = inflater.inflate(
            ProductDetailsFashionBannerVH.layout,
            parent,
            false
        )
        return ProductDetailsFashionBannerVH(view, onBannerSelectedFn, onBannerImpressionFn)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemFashionBanner,
        viewHolder: ProductDetailsFashionBannerVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
