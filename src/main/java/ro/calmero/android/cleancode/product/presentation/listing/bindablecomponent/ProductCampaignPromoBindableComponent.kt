/*
 * Shows the offer's first "offer"-type badge, but only when badgesTypesToDisplay includes "offer".
 * Otherwise the component is hidden, whatever badges the offer has.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

class ProductCampaignPromoBindableComponent(
    campaignVhComponent: ViewComponent<UnifiedBadge>,
    private val badgesTypesToDisplay: List<String>? = null
) : BindableComponent<Offer> {

    private val campaignVhComponent = campaignVhComponent

    override fun bind(data: Offer) {
        // When badgesTypesToDisplay is null, contains gives null, and normalize turns that
        // nullable result into the Boolean the if needs.
        if (badgesTypesToDisplay?.contains("offer").normalize()) {
            campaignVhComponent.showAndUpdateOrHide(data.getFirstUnifiedBadgeForType("offer"))
        } else {
            campaignVhComponent.hide()
        }
    }
}
