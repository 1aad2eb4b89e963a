/*
 * Binds only the offer's first unified badge of type "commercial" to a view component, through
 * showAndUpdateOrHide.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

class ProductCampaignCommercialBindableComponent(
    campaignVhComponent: ViewComponent<UnifiedBadge>
) : BindableComponent<Offer> {

    private val campaignVhComponent = campaignVhComponent

    override fun bind(data: Offer) {
        // Only the first matching badge is passed on; any other commercial badges are not used
        // here.
        campaignVhComponent.showAndUpdateOrHide(data.getFirstUnifiedBadgeForType("commercial"))
    }
}
