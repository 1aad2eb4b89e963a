/*
 * Binds a resealed-offer card with a per-item listener that turns each card action into a call on
 * the constructor callbacks. View-more, add-to-cart and item clicks go to the required action
 * callback, tagged with a ResealedItemState and the holder's adapter position. Buy-back toggles
 * and voucher clicks go to optional callbacks that are skipped when null.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewResealedProductCard
import ro.calmero.android.holders.Offer

class ProductDetailsResealedOfferVH(
    view: View,
    private val onResealedItemActionFn: (
        item: ProductDetailsItemResealedOffer,
        position: Int,
        resealedItemState: ResealedItemState
    ) -> Unit,
    private val onBuyBackCheckedChangeFn: ((
        item: ProductDetailsItemResealedOffer,
        isChecked: Boolean
    ) -> Unit)? = null,
    private val onResealedVoucherButtonClickFn: ((voucher: ResealedOfferVoucherModel) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    fun bind(item: ProductDetailsItemResealedOffer) {
        // Rebuilt on each bind so it captures this item; adapterPosition is read when an event
        // fires, not at bind time, so it follows the holder if items move.
        val listener = object : ViewResealedProductCard.ResealedViewItemListener {
            override fun showAllResealedProducts() {
                onResealedItemActionFn.invoke(
                    item,
                    adapterPosition,
                    ResealedItemState.VIEW_MORE
                )
            }

            override fun onCheckedChangeBuyBack(checked: Boolean) {
                // The positional argument to copy fills the first constructor property of
                // ProductDetailsItemResealedOffer with the new checked state.
                onBuyBackCheckedChangeFn?.invoke(
                    item.copy(checked),
                    checked
                )
            }

            override fun addProductToCart(productUsed: Offer, isBuybackChecked: Boolean) {
                // Same copy pattern with the buy-back flag reported by the card; the productUsed
                // offer is not passed on.
                onResealedItemActionFn.invoke(
                    item.copy(isBuybackChecked),
                    adapterPosition,
                    ResealedItemState.ADD_CART
                )
            }

            override fun onItemClicked(offer: Offer, position: Int) {
                // The card's own offer and position are ignored; the callback receives the whole
                // item and the holder's adapter position.
                onResealedItemActionFn.invoke(
                    item,
                    adapterPosition,
                    ResealedItemState.ITEM
                )
            }

            override fun onResealedVoucherButtonClick(voucherModel: ResealedOfferVoucherModel) {
                onResealedVoucherButtonClickFn?.invoke(voucherModel)
            }
        }

        (itemView as ViewResealedProductCard).bind(
            callback = listener,
            productListingModel = item.productListingModel,
            resealedOfferVoucherModel = item.resealedOfferVoucherModel
        )
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_resealed_offer
    }
}
