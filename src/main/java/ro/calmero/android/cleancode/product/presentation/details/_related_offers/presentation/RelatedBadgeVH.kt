/*
 * Shows a RelatedBadge as a list row with an icon and button text, and reports taps through a
 * callback. The Delegator claims RelatedBadge items and inflates the row, passing its callback to
 * each new holder.
 */
package ro.calmero.android.cleancode.product.presentation.details._related_offers.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._related_offers.domain.RelatedBadge
import ro.calmero.android.databinding.ItemRelatedOfferBinding

class RelatedBadgeVH(
    private val binding: ItemRelatedOfferBinding,
    var onRelatedOfferClick: ((RelatedBadge) -> Unit)? = null
) : LiveVH<RelatedBadge>(binding.root) {

    /**
     * payloads is ignored, so each bind redraws the whole row.
     */
    override fun bind(data: RelatedBadge, payloads: List<Any>?) {
        // Keep the icon's space in the layout when there is no image
        binding.ivIcon.setImageAndVisibility(data.icon, View.INVISIBLE)
        binding.tvRelatedOffer.setTextAndVisibility(data.buttonText)
        // The callback is read at tap time, so one assigned after bind still works; while it is
        // null, taps do nothing.
        binding.root?.setOnClickListener { onRelatedOfferClick?.invoke(data) }
    }

    class Delegator(
        var onRelatedOfferClick: ((RelatedBadge) -> Unit)? = null
    ) : VHDelegator<RelatedBadge>() {

        /**
         * The callback is copied here, so changing the Delegator's callback later affects only
         * holders created afterwards.
         */
        override fun create(parent: ViewGroup) = RelatedBadgeVH(
            ItemRelatedOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onRelatedOfferClick
        )

        override fun matchesViewType(item: Any): Boolean {
            return item is RelatedBadge
        }
    }
}
