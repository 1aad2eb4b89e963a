/*
 * Binds the related offers row by delegating to the ViewRelatedBadges that is the row's root view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.domain.model.ProductDetailsRelatedBadges
import ro.calmero.android.cleancode.product.presentation.details._related_offers.domain.RelatedBadge
import ro.calmero.android.cleancode.product.presentation.details._related_offers.presentation.components.ViewRelatedBadges
import ro.calmero.android.databinding.ItemProductDetailsRelatedOffersBinding

class ProductDetailsRelatedOffersVh(
    val binding: ItemProductDetailsRelatedOffersBinding,
    private val onRelatedOfferClick: ((badge: RelatedBadge) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(relatedOffers: ProductDetailsRelatedBadges) {
        // The cast requires the layout root to be a ViewRelatedBadges. The click callback is
        // assigned on every bind, before the view's own bind receives the badges item.
        val badgeView = (itemView as ViewRelatedBadges)
        badgeView.onRelatedOfferFn = onRelatedOfferClick
        badgeView.bind(relatedOffers)
    }
}
