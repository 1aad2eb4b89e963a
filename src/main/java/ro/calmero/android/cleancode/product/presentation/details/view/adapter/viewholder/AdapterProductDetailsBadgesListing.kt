/*
 * Shows a fixed list of UnifiedBadge values, one CampaignBadgeProductDetailsVH per position, all
 * using the same layout. The item count and each binding are read directly from the badges list
 * passed at construction.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.CampaignBadgeProductDetailsVH.Companion.RES_ID_LAYOUT
import ro.calmero.android.holders.UnifiedBadge

class AdapterProductDetailsBadgesListing(
    val badges: List<UnifiedBadge>
) : RecyclerView.Adapter<CampaignBadgeProductDetailsVH>() {

    /**
     * viewType is not used because there is only one badge layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CampaignBadgeProductDetailsVH(
            LayoutInflater.from(parent.context)
                .inflate(RES_ID_LAYOUT, parent, false)
        )

    override fun getItemCount() = badges.size

    /**
     * The position is assumed to be within 0 until badges.size, which getItemCount guarantees.
     */
    override fun onBindViewHolder(holder: CampaignBadgeProductDetailsVH, position: Int) =
        holder.bind(badges[position])
}
