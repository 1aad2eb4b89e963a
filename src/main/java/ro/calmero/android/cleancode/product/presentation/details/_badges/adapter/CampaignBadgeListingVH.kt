/*
 * Fills one row from an OfferBanner: title, description, availability text and a details button.
 * The button is visible only when the banner's deep link is non-empty. A tap hands the bound
 * banner back to onViewMoreClick.
 */
package ro.calmero.android.cleancode.product.presentation.details._badges.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.LayoutRes

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.holders.OfferBanner

class CampaignBadgeListingVH(itemView: View, val onViewMoreClick: (OfferBanner) -> Unit): SyntheticImportVH(itemView) {

    companion object {
        /**
         * Read by the adapter's onCreateViewHolder to inflate each row.
         */
        @LayoutRes const val RES_ID = R.layout.item_campaign_badge_listing
    }

    /**
     * Looks every view up again on each call and overwrites all fields, so no state from a
     * recycled item survives.
     */
    fun bind(item: OfferBanner) {
        // A null deepLink makes the safe call yield null, which then goes through normalize and
        // toVisibility.
        containerView.findViewById<Button>(R.id.btnViewDetails).visibility = item.deepLink?.isNotEmpty().normalize().toVisibility()
        // The listener is replaced on every bind, so a recycled row reports its current item, not
        // a previous one.
        containerView.findViewById<Button>(R.id.btnViewDetails).setOnClickListener { onViewMoreClick(item) }
        containerView.findViewById<TextView>(R.id.tvBadgeTitle).text = item.label
        containerView.findViewById<TextView>(R.id.tvBadgeContent).text = item.description
        containerView.findViewById<TextView>(R.id.tvBadgeAvailability).setTextAndVisibility(item.availability)
    }

}
