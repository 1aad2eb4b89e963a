/*
 * Displays a title plus a list of related badges inside a FrameLayout that inflates its own
 * binding. Clicks on a badge row go from the row holder to a fixed inner lambda and then to the
 * public callback that callers assign. After construction, callers call bind to set the title and
 * replace the list.
 */
package ro.calmero.android.cleancode.product.presentation.details._related_offers.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsRelatedBadges
import ro.calmero.android.cleancode.product.presentation.details._related_offers.domain.RelatedBadge
import ro.calmero.android.cleancode.product.presentation.details._related_offers.presentation.RelatedBadgeVH
import ro.calmero.android.databinding.ViewRelatedOffersBinding
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class ViewRelatedBadges
@JvmOverloads
constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    // Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
    private val binding: ViewRelatedOffersBinding = ViewRelatedOffersBinding.inflate(LayoutInflater.from(context), this, true)

    var onRelatedOfferFn: ((RelatedBadge) -> Unit)? = null
    // The delegator keeps this lambda, which reads onRelatedOfferFn only when a click happens, so
    // callers can set or change the callback after construction. It must be declared before
    // relatedBadgesAdapter because property initializers run in order; declared later, it would
    // still be null when passed to the delegator.
    private val onRelatedOfferInnerFn: (RelatedBadge) -> Unit = { offer ->

        onRelatedOfferFn?.invoke(offer)
    }

    private val relatedBadgesAdapter = LiveAdapter<RelatedBadge>()
            .withDelegator(RelatedBadgeVH.Delegator(onRelatedOfferInnerFn))

    init {
        binding.rvRelatedOffers.apply {
            adapter = relatedBadgesAdapter
            // Adds half of the material padding dimension, in pixels, as vertical space between
            // rows.
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.material_padding_half)))
        }
    }

    // Title visibility depends on setTextAndVisibility; the badge list is handed to the adapter
    // as-is, replacing whatever was shown.
    fun bind(data: ProductDetailsRelatedBadges) {
        binding.tvTitle.setTextAndVisibility(data.title)
        relatedBadgesAdapter.submitList(data.relatedBadges)
    }

}
