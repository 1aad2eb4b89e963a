/*
 * Base view holder for a product row in a listing. Subclasses supply each view as an abstract
 * ViewComponent, and setupBindableComponents wraps them into bindable components stored in
 * lateinit fields. bind then hands each component its slice of the Product: the product itself,
 * its offer, a built price or the first bundle entry. setupBindableComponents must run before the
 * first bind, and only after the subclass's view components and priceInfoIcon are ready; otherwise
 * reading an unset lateinit field throws UninitializedPropertyAccessException. Row taps go through
 * the item view's listener to the optional callback.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductCampaignCommercialBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductCampaignPromoBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductDiscountAndGiftBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductGeniusBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIconBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge

abstract class ListingBaseLiteProductVH(
    itemView: View,
    callback: ViewHolderClickListener?,
    private val badgesTypeToDisplay: List<String>? = null,
    private val onPriceInfoIconClickFn: ((productId: String) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read only when the price component is built in setupBindableComponents; an override must
     * return its value by then.
     */
    open val shouldHaveFairPrice: Boolean = true
    /**
     * Lets child views route a tap to the row: performClick fires the listener set in init, so the
     * callback gets the same adapter position as a direct row tap.
     */
    val onParentClick: () -> Unit = { itemView.performClick() }

    // PICTURE
    protected lateinit var iconBindableComponent: ProductIconBindableComponent
    protected abstract val iconVhComponent: ViewComponent<Product>

    // NAME
    protected lateinit var nameBindableComponent: ProductNameBindableComponent
    protected abstract val nameVhComponent: ViewComponent<CharSequence>

    // PRICE
    protected var priceInfoIcon: AppCompatImageView? = null

    protected lateinit var pricesBindableComponent: ProductPricesBindableComponent
    protected abstract val initialPriceVhComponent: ViewComponent<CharSequence>
    protected abstract val lowestPriceVhComponent: ViewComponent<CharSequence>
    protected abstract val currentPriceVhComponent: ViewComponent<CharSequence>

    // METRO MULTIPLIER
    protected lateinit var metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
    protected abstract val metroMultiplierVhComponent: ViewComponent<CharSequence>

    // GENIUS
    private lateinit var geniusLogoBindableComponent: ProductGeniusBindableComponent
    protected abstract val geniusLogoComponent: ViewComponent<String>

    // PROMOS
    protected lateinit var campaignPromoBindableComponent: ProductCampaignPromoBindableComponent
    protected abstract val campaignPromoVhComponent: ViewComponent<UnifiedBadge>

    protected lateinit var campaignCommercialBindableComponent: ProductCampaignCommercialBindableComponent
    protected abstract val campaignCommercialVhComponent: ViewComponent<UnifiedBadge>

    //DISCOUNT&GIFT
    private lateinit var discountAndGiftBindableComponent: ProductDiscountAndGiftBindableComponent
    protected abstract val discountAndGiftVhComponent: ViewComponent<Offer>

    init {
        // With a null callback the tap does nothing. adapterPosition is read at click time, so it
        // gives the row's current place in the adapter rather than where it was when bound.
        itemView.setOnClickListener {
            callback?.onItemClick(adapterPosition)
        }
    }

    /**
     * Each abstract view component is read here, so subclasses must have them initialized before
     * calling it. priceInfoIcon and shouldHaveFairPrice are copied into the price component at
     * this point, so setting priceInfoIcon afterwards does not reach it. Nothing in this class
     * calls it.
     */
    protected open fun setupBindableComponents() {
        //ICON
        iconBindableComponent = ProductIconBindableComponent(
            iconVhComponent = iconVhComponent
        )

        //NAME
        nameBindableComponent = ProductNameBindableComponent(
            context = itemView.context,
            nameVhComponent = nameVhComponent
        )

        //PROMOS
        campaignPromoBindableComponent = ProductCampaignPromoBindableComponent(
            campaignVhComponent = campaignPromoVhComponent,
            badgesTypesToDisplay = badgesTypeToDisplay
        )

        // Unlike the promo component above, this one gets no badge-type filter.
        campaignCommercialBindableComponent = ProductCampaignCommercialBindableComponent(
            campaignVhComponent = campaignCommercialVhComponent
        )

        //PRICE
        pricesBindableComponent = ProductPricesBindableComponent(
            context = itemView.context!!,
            recommendedRetailPriceOrInitialVhComponent = initialPriceVhComponent,
            CMMPPriceVhComponent = lowestPriceVhComponent,
            currentPriceVhComponent = currentPriceVhComponent,

            priceInfoIcon = priceInfoIcon,
            onPriceInfoIconClickFn = onPriceInfoIconClickFn,
            shouldHaveFairPrice = shouldHaveFairPrice
        )

        //DISCOUNT&GIFT
        discountAndGiftBindableComponent = ProductDiscountAndGiftBindableComponent(
            discountAndGiftVhComponent = discountAndGiftVhComponent
        )

        //METRO MULTIPLIER
        metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(
            metroMultiplierVhComponent = metroMultiplierVhComponent
        )

        //GENIUS LOGO
        geniusLogoBindableComponent = ProductGeniusBindableComponent(
            geniusLogoIvComponent = geniusLogoComponent
        )
    }

    /**
     * Binds the components in a fixed order, each from the same product. Subclass overrides call
     * super first, so their extra parts are bound after these.
     */
    open fun bind(item: Product) {
        // PICTURE
        iconBindableComponent.bind(item)

        // NAME
        nameBindableComponent.bind(item)

        // PROMOS
        campaignPromoBindableComponent.bind(item.offer)

        // The promo, commercial and discount-and-gift components all read the same item.offer.
        campaignCommercialBindableComponent.bind(item.offer)

        // PRICE
        pricesBindableComponent.bind(item.buildProductPrice())

        // DISCOUNT&GIFT
        discountAndGiftBindableComponent.bind(item.offer)

        // METRO MULTIPLIER
        metroMultiplierBindableComponent.bind(item.offer.bundleFirst)

        // GENIUS
        geniusLogoBindableComponent.bind(item)

        // The promoted label is looked up on every bind and skipped when the layout has no such
        // view. Setting it to GONE for non-ad items hides a label left visible by a recycled ad
        // row.
        itemView.findViewById<View>(R.id.tvPromotedLabel)?.run {
            visibility = if (item.isAd) View.VISIBLE else View.GONE
        }
    }
}
