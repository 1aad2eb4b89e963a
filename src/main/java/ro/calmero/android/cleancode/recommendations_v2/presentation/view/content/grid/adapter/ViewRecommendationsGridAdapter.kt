/*
 * Builds the grid of recommended products, choosing the fashion or standard item layout for the
 * whole adapter from showAsFashion. The two click callbacks given to the adapter are handed to
 * each holder it creates. Each holder's bind first writes tracking data into the item and wires
 * the favorite button and the item click, then loads the product image.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.grid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseHolder
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.root.BaseRecommendationsAdapter
import ro.calmero.android.cleancode.ui.CheckableImageButton
import ro.calmero.android.holders.Product
import ro.calmero.android.views.ProductIconView

class ViewRecommendationsGridAdapter(
    private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
    private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
    private val showAsFashion: Boolean = false
) : BaseRecommendationsAdapter() {

    override fun viewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder {
        // The layout is fixed per adapter instance by showAsFashion; viewType is not used, so
        // every holder from one adapter shares the same layout.
        return ViewRecommendationsGridVH(
            inflater.inflate(
                if (showAsFashion) R.layout.item_recommendations_product_grid_fashion else R.layout.item_recommendations_product_grid,
                parent,
                false
            ),
            onProductRecommendationsClickFn,
            onFavoriteRecommendationsClickFn
        )
    }

    inner class ViewRecommendationsGridVH(
        view: View,
        private val onProductRecommendationsClickFn: (ProductRecommendationItem, Int, Recommendations?) -> Unit,
        private val onFavoriteRecommendationsClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit
    ) : BaseHolder(view) {

        override fun bind(
            item: ProductRecommendationItem?,
            rec: Recommendations?
        ) {
            // A null item returns before any view is touched.
            item ?: return

            bindCommon(item, rec)
            bindIcon(item.product)
        }

        private fun bindCommon(
            item: ProductRecommendationItem,
            rec: Recommendations?
        ) {
            // Stores where the item was shown on the item itself, so the callbacks that receive it
            // carry that context; a null rec sets both fields to null.
            item.trackingAlias = rec?.trackingAlias
            item.linePosition = rec?.index
            itemView.findViewById<CheckableImageButton>(R.id.ibRecommendationsFavorite).run {
                // The callback gets the button's isChecked value at click time, and
                // item.isFavorite is only copied from the button after the callback returns.
                setOnClickListener {
                    onFavoriteRecommendationsClickFn(isChecked, item, adapterPosition)
                    item.isFavorite = isChecked
                }
                // Holders are reused, so the checked state is reset from the item on every bind.
                isChecked = item.isFavorite
                // Shown only when the item enables favorites and the rec asks for the new style; a
                // null rec gives a null useNewStyle, which goes through normalize before the
                // check.
                visibility =
                    if (item.isRecommendationsFavoriteEnabled && rec?.useNewStyle.normalize())
                        View.VISIBLE
                    else
                        View.GONE
            }
            // adapterPosition is read when the click happens, not at bind time, so it gives the
            // holder's position at that moment.
            itemView.setOnClickListener {
                onProductRecommendationsClickFn(item, adapterPosition, rec)
            }
        }

        private fun bindIcon(
            item: Product
        ) {
            itemView
                .findViewById<ProductIconView>(R.id.ivRecommendationProductIcon)
                .loadImage(item)
        }

    }

}
