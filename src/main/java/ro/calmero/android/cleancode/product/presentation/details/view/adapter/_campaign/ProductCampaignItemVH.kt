/*
 * Binds one OfferBanner into a row showing its label, a description with availability appended,
 * and a "see details" control that is visible only when the banner has a deep link. The Delegator
 * builds these holders for the shared LiveAdapter and passes along the link callback from the
 * owning screen.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter._campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemProductDetailsCampaignBadgeItemBinding
import ro.calmero.android.holders.OfferBanner

class ProductCampaignItemVH(
    private val binding: ItemProductDetailsCampaignBadgeItemBinding,
    private val onDeeplinkClick: ((String) -> Unit)? = null
) : LiveVH<OfferBanner>(binding.root) {
    override fun bind(data: OfferBanner, payloads: List<Any>?) {
        binding.tvTitle.setTextAndVisibility(data.label)

        var fullDescription = data.description

        // When availability is present it goes on its own line; description "Free delivery" with
        // availability "In stock" becomes "Free delivery\nIn stock".
        if (data.availability != null) {
            fullDescription += "\n${data.availability}"
        }

        binding.tvDescription.apply {
            text = fullDescription
            // Lets the combined text wrap to as many as 99 lines.
            maxLines = 99
        }

        // The link control is hidden for a null or empty link, so the click handler below runs
        // only when a real link exists.
        binding.tvSeeDetails.isVisible = !data.deepLink.isNullOrEmpty()
        binding.ivArrow.isVisible = false

        // Set again on every bind so a recycled holder opens the link of the item it now shows.
        binding.tvSeeDetails.setOnClickListener {
            onDeeplinkClick?.invoke(data.deepLink ?: "")
        }
    }

    class Delegator(
        private val onDeeplinkClick: ((String) -> Unit)? = null
    ) : VHDelegator<OfferBanner>() {
        override fun create(parent: ViewGroup) = ProductCampaignItemVH(
            ItemProductDetailsCampaignBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeeplinkClick
        )

        /**
         * Routes every OfferBanner item to this holder type.
         */
        override fun matchesViewType(item: Any) = item is OfferBanner
    }
}
