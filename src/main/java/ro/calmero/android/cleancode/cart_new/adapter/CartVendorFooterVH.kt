/*
 * Binds one vendor's footer in the cart: the delivery cost, a product count label, the vendor
 * total price and optional recycle warranty texts, all taken from a DisplayableVendorCartFooter.
 * Prices go through buildValueWithTransition, which formats the main amount with PriceUiBuilder
 * and appends the CurrencyTransitionPrice after " / " when that price can be formatted. The
 * delivery label and value are hidden together when the footer asks for a concatenated delivery
 * tax. The nested Delegator registers the holder for the VENDOR_FOOTER view type.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartVendorFooterNewBinding
import ro.calmero.android.holders.CurrencyTransitionPrice
import ro.calmero.android.utils.PriceUiBuilder

class CartVendorFooterVH(view: View) : LiveVH<DisplayableVendorCartFooter>(view) {

    val binding = ItemCartVendorFooterNewBinding.bind(view)

    override fun bind(data: DisplayableVendorCartFooter, payloads: List<Any>?) {
        binding.tvDeliveryCostValue.run {
            // Only an exact 0.0 shows the free text; any other amount, even a tiny one, is
            // formatted as a price.
            text = if (data.deliveryTax == 0.0) {
                itemView.context.getString(R.string.gratuit)
            } else {
                buildValueWithTransition(data.deliveryTax, data.deliveryTaxCurrencyTransitionPrice, data.currency)
            }
            // The label below uses the same flag, so the delivery label and value are always shown
            // or hidden together.
            isVisible = data.shouldDisplayConcatenatedDeliveryTax.not()
        }
        binding.tvDeliveryCostLabel.isVisible = data.shouldDisplayConcatenatedDeliveryTax.not()
        // A positive count fills the vendor_total phrase with the plural text. For example, 3
        // picks the quantity-3 plural form with 3 inserted. A count of 0 or less falls back to the
        // plain total string.
        binding.tvTotalVendorProductsLabel.text = data.numberOfProducts
            .takeIf { it > 0 }
            ?.let { quantity ->
                Phrase.from(itemView.resources, R.string.vendor_total)
                    .put("products_number_label", itemView.resources.getQuantityString(R.plurals.vendor_total_number_of_products, quantity, quantity))
                    .format()
            } ?: itemView.resources.getString(R.string.total)
        binding.tvTotalVendorProductsPrice.text = buildValueWithTransition(data.totalPrice, data.totalCurrencyTransitionPrice, data.currency)
        binding.tvRecycleWarrantyLabel.setTextAndVisibility(data.recycleWarrantyLabel)
        binding.tvRecycleWarrantyValue.setTextAndVisibility(data.recycleWarrantyPriceValue)
    }

    private fun buildValueWithTransition(value: Double, transitionValue: CurrencyTransitionPrice?, currency: String?): CharSequence {
        // The main price is not trimmed and the separator is not coloured, which differs from the
        // summary footer's joining helper.
        val priceWithoutRon = PriceUiBuilder.Builder(value)
            .withCurrency(currency)
            .build()
        // A null transition price, or a builder that yields null, leaves priceInRon null and
        // returns only the main price.
        val priceInRon = transitionValue?.getFormattedPrice()?.build()?.trim()

        return if (priceInRon != null) {
            SpannableStringBuilder()
                .append(priceWithoutRon)
                .append(" / ")
                .append(priceInRon)
        } else {
            priceWithoutRon
        }
    }


    class Delegator : VHDelegator<DisplayableVendorCartFooter>() {

        init {
            viewType = CartViewTypes.VENDOR_FOOTER.id
        }

        override fun create(parent: ViewGroup): CartVendorFooterVH = CartVendorFooterVH(newView(parent, layout))

        override fun matchesViewType(item : Any): Boolean = item is DisplayableVendorCartFooter
    }

    companion object {
        val layout: Int = R.layout.item_cart_vendor_footer_new
    }
}
