/*
 * Adapts a CampaignBadgeView to GenericViewComponent, so a UnifiedBadge passed to update is bound
 * straight onto the view.
 */
package ro.calmero.android.cleancode._common.viewcomponent

import android.view.View
import android.view.View.Visibility
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.holders.UnifiedBadge

class CampaignCommercialViewComponent(@Visibility hideVisibility: Int = View.GONE) :
    GenericViewComponent<UnifiedBadge, CampaignBadgeView>(hideVisibility) {

    override fun update(data: UnifiedBadge) {
        // All badge rendering is left to CampaignBadgeView.bind; no checks happen here.
        componentView.bind(data)
    }
}
