/*
 * Fills up to four promo slots for an offer: an extra loyalty slot that shows the loyalty
 * discount, and three incentive slots filled in order from one badge list. That list comes from
 * badgesTypesToDisplay when one is given; otherwise it holds characteristic, then service, then
 * benefit badges. A loyalty discount takes the place of the third incentive slot, so at most two
 * incentive badges appear next to it.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import ro.calmero.android.cleancode._common.extensions.getUnifiedBadgesExceptOfferForType
import ro.calmero.android.cleancode._common.extensions.getUnifiedBadgesForType
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

class ProductIncentivePromosBindableComponent(
    extraLoyaltyPromoVhComponent: ViewComponent<Int>,
    firstIncentivePromoVhComponent: ViewComponent<UnifiedBadge>,
    secondIncentivePromoVhComponent: ViewComponent<UnifiedBadge>,
    thirdIncentivePromoVhComponent: ViewComponent<UnifiedBadge>,
    private val badgesTypesToDisplay: List<String>? = null
) : BindableComponent<Offer> {

    private val extraLoyaltyPromoVhComponent = extraLoyaltyPromoVhComponent
    private val firstIncentivePromoVhComponent = firstIncentivePromoVhComponent
    private val secondIncentivePromoVhComponent = secondIncentivePromoVhComponent
    private val thirdIncentivePromoVhComponent = thirdIncentivePromoVhComponent

    override fun bind(data: Offer) {
        // A missing loyalty or discount counts as 0. For example, discountCmp 15 shows the loyalty
        // slot with 15, while 0 or a negative value hides it.
        val discountCmp = data.loyalty?.discountCmp ?: 0
        val hasLoyaltyDiscount = discountCmp > 0

        if (hasLoyaltyDiscount) {
            extraLoyaltyPromoVhComponent.show()
            extraLoyaltyPromoVhComponent.update(discountCmp)
        } else {
            extraLoyaltyPromoVhComponent.hide()
        }

        val badgesList = mutableListOf<UnifiedBadge>()

        if (badgesTypesToDisplay != null) {
            // The spread operator passes the list to the helper as varargs.
            badgesList.addAll(data.getUnifiedBadgesExceptOfferForType(*badgesTypesToDisplay.toTypedArray()))
        } else {
            //default behaviour on listings where badges array doesn't exist
            //characteristic, service and benefit badges are displayed only
            badgesList.addAll(data.getUnifiedBadgesForType("characteristic"))
            badgesList.addAll(data.getUnifiedBadgesForType("service"))
            badgesList.addAll(data.getUnifiedBadgesForType("benefit"))
        }

        // firstOrNull and getOrNull return null past the end of the list. With two badges, for
        // example, slots one and two get them and slot three gets null.
        firstIncentivePromoVhComponent.showAndUpdateOrHide(badgesList.firstOrNull())

        secondIncentivePromoVhComponent.showAndUpdateOrHide(badgesList.getOrNull(1))

        //third is shown only when the extra loyalty is not present
        if (hasLoyaltyDiscount) {
            // if loyalty is present, third incentive promo isn't displayed
            thirdIncentivePromoVhComponent.hide()
        } else {
            // Without loyalty, a list of five badges shows only the first three; the others are
            // never displayed.
            thirdIncentivePromoVhComponent.showAndUpdateOrHide(badgesList.getOrNull(2))
        }
    }
}
