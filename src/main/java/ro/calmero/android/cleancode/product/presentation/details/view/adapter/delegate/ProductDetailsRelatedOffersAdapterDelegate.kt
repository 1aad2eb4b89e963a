/*
 * Adapter delegate that places a related-offers row in the product details list. It claims items
 * of type ProductDetailsRelatedBadges and inflates a row from
 * ItemProductDetailsRelatedOffersBinding. It then hands binding to ProductDetailsRelatedOffersVh
 * together with the optional badge click callback given at construction.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsRelatedBadges
import ro.calmero.android.cleancode.product.presentation.details._related_offers.domain.RelatedBadge
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsRelatedOffersVh
import ro.calmero.android.databinding.ItemProductDetailsRelatedOffersBinding

class ProductDetailsRelatedOffersAdapterDelegate(
    private val onRelatedBadgesClick: ((badge: RelatedBadge) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsRelatedBadges, DisplayableProductDetailsItem, ProductDetailsRelatedOffersVh>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsRelatedOffersVh {
        // The holder casts the inflated root to ViewRelatedBadges, so this layout's root must be
        // that view type or binding throws.
        val binding = ItemProductDetailsRelatedOffersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductDetailsRelatedOffersVh(binding, onRelatedBadgesClick)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean = item is ProductDetailsRelatedBadges

    /**
     * Payloads are not inspected, and each bind passes the whole item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsRelatedBadges,
        viewHolder: ProductDetailsRelatedOffersVh,
        payloads: MutableList<Any?>,
    ) = viewHolder.bind(item)
}
