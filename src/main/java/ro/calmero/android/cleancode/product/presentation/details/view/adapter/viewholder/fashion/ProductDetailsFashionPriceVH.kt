/*
 * Binds the fashion price row, choosing between an unfair-price layout and the regular price
 * layout. Four TextViewComponents wrap the price text views in init and are then handed to two
 * bindable components, which share the initial and current price views. Kotlin runs property
 * initializers and init blocks in declaration order, so binding must stay above init, and init
 * above the two components. After the branch, resealed colouring, the per-unit label and the legal
 * price are applied the same way whichever path ran.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getMetroPricePerUnitFormatted
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionPrice
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductUnfairPriceBindableComponent
import ro.calmero.android.databinding.ItemProductDetailsFashionPriceBinding

class ProductDetailsFashionPriceVH(
    view: View,
    onPriceInfoIconClickFn: ((String) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    private val initialPriceVhComponent = TextViewComponent()
    /**
     * Passed to ProductPricesBindableComponent only; the unfair-price path never writes this view.
     */
    private val CMMPRetailPriceVhComponent = TextViewComponent()
    private val currentPriceVhComponent = TextViewComponent()
    private val discountVhComponent = TextViewComponent()
    private val binding = ItemProductDetailsFashionPriceBinding.bind(itemView)

    init {
        with(binding) {
            initialPriceVhComponent.instantiate(tvInitialPrice)
            currentPriceVhComponent.instantiate(tvCurrentPrice)
            CMMPRetailPriceVhComponent.instantiate(tvRecommendedRetailPrice)
            discountVhComponent.instantiate(tvDiscount)
        }
    }

    private val pricesBindableComponent = ProductPricesBindableComponent(
        itemView.context,
        initialPriceVhComponent,
        CMMPRetailPriceVhComponent,
        currentPriceVhComponent,
        discountVhComponent,
        binding.ivInfo,
        onPriceInfoIconClickFn = onPriceInfoIconClickFn
    )

    private val unfairPriceBindableComponent = ProductUnfairPriceBindableComponent(
        itemView.context,
        initialPriceVhComponent,
        currentPriceVhComponent
    )

    fun bind(item: ProductDetailsItemFashionPrice) {
        with(binding) {
            // The unfair path hides the info icon and the discount, because
            // unfairPriceBindableComponent is given only the initial and current price components.
            if (item.hasUnfairPrice) {
                ivInfo.hide()
                discountVhComponent.hide()
                val priceProduct = item.product
                // Sets displayOffer as the offer on the product given to the unfair-price
                // component, so it prices from the offer that is shown.
                priceProduct.offer = item.displayOffer
                unfairPriceBindableComponent.bind(priceProduct)
            } else {
                pricesBindableComponent.bind(item.mainProductPrice)
                if (item.displayOffer.isOfferResealed()) {
                    ivInfo.hide()
                }
            }

            // Runs after either branch, so the green colour is applied after the bindable
            // components have written to tvCurrentPrice.
            if (item.displayOffer.isOfferResealed()) {
                tvCurrentPrice.setTextColor(itemView.context.getColorCompat(R.color.green))
            }

            tvPricePerUnit.apply {
                // takeUnless turns the label into null for unfair prices. Example: hasUnfairPrice
                // true gives null, so the else branch hides the view even when a per-unit price
                // exists.
                val jitLabel: CharSequence? =
                    item.displayOffer.bundleFirst.getMetroPricePerUnitFormatted(itemView.context)?.takeUnless { item.hasUnfairPrice }

                if (jitLabel != null) {
                    text = jitLabel
                    // A non-null but empty label still takes the isNotEmpty().toVisibility() path
                    // rather than hide().
                    visibility = jitLabel.isNotEmpty().toVisibility()
                } else {
                    hide()
                }
            }

            tvPriceLegal.setTextAndVisibility(item.legalPrice)
        }
    }

    companion object {
        val layout = R.layout.item_product_details_fashion_price
    }
}
