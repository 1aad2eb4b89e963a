/*
 * Extends the lite listing row with availability, rating with review count, incentive promos (an
 * extra loyalty promo plus three badge slots) and product options. It follows the same two-step
 * pattern as its parent. setupBindableComponents chains to the parent and then builds four more
 * bindable components from view components that subclasses supply. bind chains to the parent
 * before feeding those components the product or its offer.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View

import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductAvailabilityBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIncentivePromosBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductOptionsBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductRatingBindableComponent
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic

/**
 * badgesTypeToDisplay is both kept here and passed up, so the campaign promo and incentive promo
 * components filter with the same list.
 */
abstract class ListingBaseSimpleProductVH(
    itemView: View,
    callback: ViewHolderClickListener?,
    private val badgesTypeToDisplay: List<String>? = null,
    private val onPriceInfoIconClickFn: ((productId: String) -> Unit)? = null
) : ListingBaseLiteProductVH(itemView, callback, badgesTypeToDisplay, onPriceInfoIconClickFn) {

    // AVAILABILITY
    private lateinit var availabilityBindableComponent: ProductAvailabilityBindableComponent
    protected abstract val availabilityVhComponent: ViewComponent<Availability>

    // RATING
    private lateinit var ratingBindableComponent: ProductRatingBindableComponent
    /**
     * Rating and review count share one component, which is bound with the whole product rather
     * than its offer.
     */
    protected abstract val ratingVhComponent: ViewComponent<Float>
    protected abstract val reviewsNumberVhComponent: ViewComponent<String>

    // PROMOS
    private lateinit var incentivePromoBindableComponent: ProductIncentivePromosBindableComponent
    protected abstract val extraLoyaltyPromoVhComponent: ViewComponent<Int>
    protected abstract val firstIncentivePromoVhComponent: ViewComponent<UnifiedBadge>
    protected abstract val secondIncentivePromoVhComponent: ViewComponent<UnifiedBadge>
    protected abstract val thirdIncentivePromoVhComponent: ViewComponent<UnifiedBadge>

    // OPTIONS
    private lateinit var optionsBindableComponent: ProductOptionsBindableComponent
    protected abstract val optionsVhComponent: ViewComponent<List<Characteristic>>

    override fun setupBindableComponents() {
        // Must stay first so the parent's components exist; the two sets fill separate fields, so
        // nothing else depends on the order between them.
        super.setupBindableComponents()

        // AVAILABILITY
        availabilityBindableComponent = ProductAvailabilityBindableComponent(
            availabilityVhComponent = availabilityVhComponent
        )

        // RATING
        ratingBindableComponent = ProductRatingBindableComponent(
            ratingVhComponent = ratingVhComponent,
            reviewsNumberVhComponent = reviewsNumberVhComponent
        )

        // ADDITIONAL LOYALTY PROMO
        incentivePromoBindableComponent = ProductIncentivePromosBindableComponent(
            extraLoyaltyPromoVhComponent = extraLoyaltyPromoVhComponent,
            firstIncentivePromoVhComponent = firstIncentivePromoVhComponent,
            secondIncentivePromoVhComponent = secondIncentivePromoVhComponent,
            thirdIncentivePromoVhComponent = thirdIncentivePromoVhComponent,
            badgesTypesToDisplay = badgesTypeToDisplay
        )

        // OPTIONS
        optionsBindableComponent = ProductOptionsBindableComponent(
            optionsVhComponent = optionsVhComponent
        )
    }

    override fun bind(item: Product) {
        // The parent's parts are bound first, then rating, availability, incentive promos and
        // options. Availability and the promos read item.offer, while rating and options take the
        // whole product.
        super.bind(item)

        // RATING
        ratingBindableComponent.bind(item)

        // AVAILABILITY
        availabilityBindableComponent.bind(item.offer)

        // PROMOS
        incentivePromoBindableComponent.bind(item.offer)

        // OPTIONS
        optionsBindableComponent.bind(item)
    }

}
