/*
 * For products whose offer is flagged as having an unfair price, shows an "N offers from" line
 * with the smallest offer price in the current-price row. The initial-price row is always hidden.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import android.content.Context

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.PriceUiBuilder

class ProductUnfairPriceBindableComponent(
    private val context: Context,
    private val initialPriceVhComponent: ViewComponent<CharSequence>,
    private val currentPriceVhComponent: ViewComponent<CharSequence>,
) : BindableComponent<Product> {

    override fun bind(data: Product) {

        fun getCurrentPriceText(product: Product?): CharSequence? {
            val shouldDisplayMinimumOffersPrice = product?.offer?.hasUnfairPrice().normalize()
            // A product that is not flagged returns null here, so showAndUpdateOrHide hides the
            // current-price row.
            if (!shouldDisplayMinimumOffersPrice)
                return null

            // The displayed offer is added to the other offers, e.g. two entries in multipleOffers
            // give 3. That count picks the plural form and also fills its placeholder.
            val count = (product?.multipleOffers?.count() ?: 0) + DISPLAY_OFFER_COUNT
            val offerCountText = context.resources.getQuantityString(
                R.plurals.count_offers_from, count)
            val formattedOfferText = String.format(offerCountText, count)

            // Without a smallest price no text is built, so the row is hidden even for a flagged
            // product.
            val smallestPrice = product?.smallestPrice ?: return null

            return PriceUiBuilder.Builder(smallestPrice.current)
                .withPrefix(formattedOfferText)
                .withSuffix(smallestPrice.suffix)
                .build()
        }

        currentPriceVhComponent.showAndUpdateOrHide(getCurrentPriceText(data))
        // The initial price is hidden on every bind, whether or not a current-price text was
        // produced.
        initialPriceVhComponent.hide()
    }

    companion object {
        const val DISPLAY_OFFER_COUNT = 1
    }
}
