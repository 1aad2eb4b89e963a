/*
 * Renders resealed offers in the product details list. Each ProductDetailsItemResealedOffer gets a
 * ProductDetailsResealedOfferVH inflated from that holder's layout, and bind passes it the whole
 * item. The three callbacks are set at construction and passed to every view holder. The action
 * callback is required, while the buy-back toggle and voucher button callbacks default to null, so
 * a screen may leave them out.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsResealedOfferVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState

class ProductDetailsResealedOfferAdapterDelegate(
    private val onResealedItemActionFn: (ProductDetailsItemResealedOffer, Int, ResealedItemState) -> Unit,
    private val onBuyBackCheckedChangeFn: ((ProductDetailsItemResealedOffer, Boolean) -> Unit)? = null,
    private val onResealedVoucherButtonClickFn: ((ResealedOfferVoucherModel) -> Unit)? = null
) : AbsListItemAdapterDelegate<
        ProductDetailsItemResealedOffer, DisplayableProductDetailsItem, ProductDetailsResealedOfferVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsResealedOfferVH {
        // The nullable callbacks are passed on unchanged; the view holder decides how to treat a
        // null one.
        return ProductDetailsResealedOfferVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsResealedOfferVH.RES_ID_LAYOUT, parent, false
            ),
            onResealedItemActionFn,
            onBuyBackCheckedChangeFn,
            onResealedVoucherButtonClickFn
        )
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemResealedOffer
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemResealedOffer,
        viewHolder: ProductDetailsResealedOfferVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so any change notification for an offer rebinds the full row.
        viewHolder.bind(item)
    }
}
