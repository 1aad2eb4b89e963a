/*
 * Renders promo or loyalty entries in the product details list. The adapter's delegate manager
 * calls isForViewType for each item; for a ProductDetailsItemPromoLoyalty this delegate inflates a
 * ProductDetailsPromoLoyaltyVH and binds the item to it. The click callback given to the
 * constructor is passed to every view holder this delegate creates, so all promo rows report
 * clicks to the same handler.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPromoLoyalty
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsPromoLoyaltyVH

class ProductDetailsPromoLoyaltyAdapterDelegate(
    private val onPromoClickFn: (String) -> Unit
) : AbsListItemAdapterDelegate<
        ProductDetailsItemPromoLoyalty, DisplayableProductDetailsItem, ProductDetailsPromoLoyaltyVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsPromoLoyaltyVH {
        // attachToRoot is false, so the row takes its layout params from the parent but
        // RecyclerView does the attaching.
        return ProductDetailsPromoLoyaltyVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsPromoLoyaltyVH.RES_ID_LAYOUT,
                parent,
                false
            ),
            onPromoClickFn
        )
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemPromoLoyalty
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemPromoLoyalty,
        viewHolder: ProductDetailsPromoLoyaltyVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are not passed on, so a partial change notification rebinds the whole promo
        // row.
        viewHolder.bind(item)
    }
}
