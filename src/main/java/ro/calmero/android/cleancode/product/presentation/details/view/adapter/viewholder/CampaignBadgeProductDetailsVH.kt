/*
 * Binds one UnifiedBadge into a card layout. It writes the label text and, only when the badge's
 * colour can be parsed, sets the card's background colour. Views are looked up through
 * containerView on every bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getParsedBackgroundColor
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.holders.UnifiedBadge

class CampaignBadgeProductDetailsVH(view: View) :
    SyntheticImportVH(view) {

    companion object {
        const val RES_ID_LAYOUT = R.layout.item_campaign_badge_product_details_v2
    }

    fun bind(item: UnifiedBadge) {
        containerView.findViewById<AppCompatTextView>(R.id.tvBadgeText)
            .text = item.label

        // When getParsedBackgroundColor returns null, setCardBackgroundColor is skipped and the
        // card keeps the colour it already has.
        item.getParsedBackgroundColor()?.let { color ->
            containerView.findViewById<CardView>(R.id.cvBadgeContainer)
                .setCardBackgroundColor(color)
        }
    }
}
