/*
 * Creates the product cells for the recommendations grid and fills each one from a
 * ProductRecommendationItem. The adapter inflates the same cell layout for every item and hands
 * each holder the two click callbacks it was given. On bind, the holder writes the section's alias
 * and index into the item and wires the favorite and cell clicks. It then loads the icon and name
 * and shows or hides the discount/gift badge. Clicks report the holder's adapterPosition at click
 * time, not its position at bind time.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.newgrid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseHolder
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseRecommendationsAdapter
import ro.calmero.android.cleancode.ui.CheckableImageButton
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.views.ProductIconView

class ViewRecommendationsNewGridAdapter(
    private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
    private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit
) : BaseRecommendationsAdapter() {

    /**
     * viewType is ignored, so every item uses the same layout and holder type.
     */
    override fun viewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder {
        val view = inflater.inflate(
            R.layout.item_recommendations_product_new_grid,
            parent,
            false
        )

        return ViewRecommendationsNewGridVH(
            view,
            onFavoriteRecommendationsClickFn,
            onProductRecommendationsClickFn
        )
    }

    inner class ViewRecommendationsNewGridVH(
        view: View,
        private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
        private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit
    ) : BaseHolder(view) {

        /**
         * A null item leaves the recycled view as it was, still showing what it last displayed.
         */
        override fun bind(item: ProductRecommendationItem?, rec: Recommendations?) {
            item?.let {
                it.bindCommon(rec)
                it.product.bindIcon()
                it.product.bindName()
                it.product.offer.bindDiscountAndGiftBadge(
                    isUnfairPriceEnabled = rec?.isUnfairPriceEnabled ?: false
                )
            }
        }

        private fun ProductRecommendationItem.bindCommon(rec: Recommendations?) {
            // Changes the item itself. With a null rec, its alias and line position become null.
            this.trackingAlias = rec?.trackingAlias
            this.linePosition = rec?.index

            itemView.findViewById<CheckableImageButton>(R.id.ibRecommendationsFavorite)
                .apply {
                    setOnClickListener {
                        // Sends the button's checked state at click time, then stores it in the
                        // item. Later binds of this item then restore that state. adapterPosition
                        // can be RecyclerView.NO_POSITION (-1) if the item left the adapter.
                        onFavoriteRecommendationsClickFn(this.isChecked, this@bindCommon, this@ViewRecommendationsNewGridVH.adapterPosition)
                        this@bindCommon.isFavorite = this.isChecked
                    }
                    // Set on every bind, because a recycled button would otherwise keep the
                    // previous item's state.
                    isChecked = this@bindCommon.isFavorite
                    isVisible = this@bindCommon.isRecommendationsFavoriteEnabled
                }

            // Sends the rec captured at this bind. A null rec makes the grid view skip click
            // tracking.
            itemView.setOnClickListener { onProductRecommendationsClickFn(this, this@ViewRecommendationsNewGridVH.adapterPosition, rec) }
        }

        private fun Product.bindIcon() {
            itemView.findViewById<ProductIconView>(R.id.ivRecommendationProductIcon)
                .loadImage(this@bindIcon)
        }

        private fun Product.bindName() {
            ProductUtils.getProductName(
                itemView.context,
                this@bindName,
                offer?.flags?.isUsed ?: false
            ).let { productName ->
                itemView.findViewById<AppCompatTextView>(R.id.tvRecommendationProductName)
                    .apply {
                        // isInvisible keeps the view's space, unlike GONE, so an empty name does
                        // not shift the cell's layout.
                        if (productName.isNullOrEmpty()) {
                            isInvisible = true
                        } else {
                            text = productName
                            isInvisible = false
                        }
                    }
            }
        }

        /**
         * An extension on a nullable Offer, so products without an offer still reach this code and
         * get the badge hidden.
         */
        private fun Offer?.bindDiscountAndGiftBadge(isUnfairPriceEnabled: Boolean = false) = with(itemView) {
            findViewById<DiscountGiftBadgesView>(R.id.itemRecommendationDiscountBadge).apply {
                if (this@bindDiscountAndGiftBadge != null){
                    // The badge is hidden only when the offer has an unfair price and the section
                    // enables that rule. For example, a null rec makes the flag false, so an offer
                    // with an unfair price still gets its badge bound.
                    if (this@bindDiscountAndGiftBadge.hasUnfairPrice() && isUnfairPriceEnabled) {
                        hide()
                    } else {
                        bind(this@bindDiscountAndGiftBadge)
                    }
                } else {
                    hide()
                }
            }
        }
    }
}
