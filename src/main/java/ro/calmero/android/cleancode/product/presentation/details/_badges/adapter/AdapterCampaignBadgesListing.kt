/*
 * Maps each OfferBanner in a fixed list to one CampaignBadgeListingVH row. Every holder shares the
 * same click callback and is inflated from the holder's RES_ID layout.
 */
package ro.calmero.android.cleancode.product.presentation.details._badges.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.holders.OfferBanner

class AdapterCampaignBadgesListing(val badges: List<OfferBanner>,
    private val onViewMoreClick: (OfferBanner) -> Unit) :
    RecyclerView.Adapter<CampaignBadgeListingVH>() {

    override fun onBindViewHolder(holder: CampaignBadgeListingVH, position: Int) {
        // Position indexes badges directly, so the list must not shrink without notifying the
        // adapter.
        holder.bind(badges[position])
    }

    override fun getItemCount() = badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignBadgeListingVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return CampaignBadgeListingVH(
            LayoutInflater.from(parent.context).inflate(CampaignBadgeListingVH.RES_ID,
                parent, false), onViewMoreClick)
    }

}
