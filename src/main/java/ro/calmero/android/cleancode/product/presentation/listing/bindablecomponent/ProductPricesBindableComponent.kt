/*
 * Renders a product's price block. Each bind extracts the price builders once and decides whether
 * the price info icon is visible. It then fills the reference-price row, the optional CMMP row,
 * the discount and the current-price row. Optional components are passed as null when a screen
 * lacks them, and each step skips or hides that part.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getInfoText
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.viewcomponent.BindableComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.showAndUpdateOrHide
import ro.calmero.android.holders.ProductPrice
import ro.calmero.android.holders.extractProductPrices
import ro.calmero.android.holders.getInitialPriceBuilder

class ProductPricesBindableComponent(
    private val context: Context,
    private val recommendedRetailPriceOrInitialVhComponent: ViewComponent<CharSequence>,
    private val CMMPPriceVhComponent: ViewComponent<CharSequence>? = null,
    private val currentPriceVhComponent: ViewComponent<CharSequence>,
    private val discountVhComponent: ViewComponent<CharSequence>? = null,
    private val priceInfoIcon: AppCompatImageView? = null,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
    private val shouldHaveFairPrice: Boolean = true,
    private val isOnProductPage: Boolean = false
) : BindableComponent<ProductPrice> {

    /**
     * These remote-config flags are read once, when the companion is initialized, so later config
     * changes do not reach this class.
     */
    companion object {
        private val isPriceTooltipListingEnabled =
            Injection.provideRemoteConfigAdapter().getBoolean("is_price_tooltip_listing_enabled")
        private val isEuroPriceDisplayed = Injection.provideRemoteConfigAdapter().getBoolean("is_euro_price_displayed")
    }

    override fun bind(data: ProductPrice) {
        val product = data
        val productPrices = product.extractProductPrices(context, shouldHaveFairPrice, isEuroPriceDisplayed)
        val infoText = product.offer.getInfoText()
        // The icon is a candidate only when a CMMP or recommended retail price exists, the offer
        // is not resealed, the info text is not blank and an icon view was supplied.
        var showIcon = when {
            productPrices.CMMPPriceBuilder != null || productPrices.recommendedRetailPriceBuilder != null -> {
                !product.offer.isOfferResealed() &&
                        !infoText.isNullOrBlank() &&
                        priceInfoIcon != null
            }
            else -> false
        }

        // On listing screens the remote tooltip flag must also be on, so a true candidate becomes
        // false when the flag is off.
        if (!isOnProductPage) {
            showIcon = showIcon && isPriceTooltipListingEnabled
        }

        priceInfoIcon?.apply {
            visibility = if (showIcon) View.VISIBLE else View.GONE
            setOnClickListener {
                // A null info text is passed to the callback as an empty string.
                onPriceInfoIconClickFn?.invoke(infoText.orEmpty())
            }
        } ?: priceInfoIcon?.hide()

        // Both reference prices are shown only when both builders exist and a CMMP component was
        // supplied. In every other case the CMMP row is hidden and the first row falls back to the
        // initial-price builder.
        if (productPrices.recommendedRetailPriceBuilder != null && productPrices.CMMPPriceBuilder != null && CMMPPriceVhComponent != null) {
            recommendedRetailPriceOrInitialVhComponent.showAndUpdateOrHide(
                productPrices.recommendedRetailPriceBuilder?.build()?.trim()
            )
            CMMPPriceVhComponent?.showAndUpdateOrHide(productPrices.CMMPPriceBuilder?.build()?.trim())
        } else {
            CMMPPriceVhComponent?.hide()
            recommendedRetailPriceOrInitialVhComponent.showAndUpdateOrHide(productPrices.getInitialPriceBuilder()?.build()?.trim())
        }
        discountVhComponent?.showAndUpdateOrHide(productPrices.discount?.trim())

        // When a transition builder exists next to the current price, the row reads "current /
        // transition", with the separator in the secondary text color. Otherwise it shows only the
        // current price, and a null there hides the component.
        val currentPriceBuilder =
            if (productPrices.currentPriceUiBuilder != null && productPrices.transitionUiBuilder != null) {
                SpannableStringBuilder()
                    .append(productPrices!!.currentPriceUiBuilder!!.build().trim())
                    .append(" / ".getColored(context.getColorCompat(R.color.secondary_text)))
                    .append(productPrices.transitionUiBuilder!!.build()?.trim())
            } else {
                productPrices.currentPriceUiBuilder?.build()?.trim()
            }

        currentPriceVhComponent.showAndUpdateOrHide(currentPriceBuilder)
    }
}
