/*
 * Renders the cart summary footer from one DisplayableCartTotal: subtotal, delivery, voucher
 * discount, loyalty discount, total and recycle warranty rows. bind calls one helper per row, and
 * each helper reads the same data and writes only its own views, switching row groups between
 * VISIBLE and GONE. Each price is formatted with PriceUiBuilder in data.currency. Except for the
 * recycle warranty row, when currencyTransitionPriceSummary holds a value for that row,
 * bindValueWithCurrencyTransition appends that second price after a coloured separator. The nested
 * Delegator links this holder to the CART_SUMMARY view type and to items that are
 * DisplayableCartTotal.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.hasOnlyElectronicDelivery
import ro.calmero.android.cleancode._common.extensions.isStrictlyPositive
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartTotalFooterNewBinding
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils

class CartSummaryVH(view: View) : LiveVH<DisplayableCartTotal>(view) {

    val binding = ItemCartTotalFooterNewBinding.bind(view)

    /**
     * Payloads are ignored, so every call rebinds all six rows in full from data.
     */
    override fun bind(data: DisplayableCartTotal, payloads: List<Any>?) {
        bindSubtotal(data)
        bindDelivery(data)
        bindDiscount(data)
        bindLoyalty(data)
        bindTotal(data)
        bindRecycleWarranty(data)
    }

    /**
     * Shows the transition pair only when both the summary and its subTotal exist; otherwise it
     * shows the plain price.
     */
    private fun bindSubtotal(data: DisplayableCartTotal) {
        binding.tvSummaryTotalProductValue.text = PriceUiBuilder.Builder(data.subTotal)
            .withCurrency(data.currency)
            .build()
            .let { priceWithoutRon ->
                data.currencyTransitionPriceSummary?.run {
                    // If subTotal is null, run yields null and the elvis falls back to
                    // priceWithoutRon, the same as when the whole summary is null.
                    subTotal?.let { priceInRon ->
                        bindValueWithCurrencyTransition(
                            priceWithoutRon,
                            PriceUiBuilder.Builder(priceInRon).withCurrency(data.currencyTransitionPriceSummary.currency).build()
                        )
                    }
                } ?: priceWithoutRon
            }
    }

    private fun bindDelivery(data: DisplayableCartTotal) {
        // The row is hidden only when the delivery group reports electronic-only delivery and the
        // tax counts as free. For example, electronic-only with a positive tax stays visible so
        // the charge is still shown.
        val isDeliveryVisible = !data.deliveryInformationGroup?.hasOnlyElectronicDelivery.normalize()
                || !PricesUtils.isFree(data.shippingTax)
        binding.groupDeliveryTax.visibility = if (isDeliveryVisible) VISIBLE else GONE
        binding.tvSummaryDeliveryValue.text =
            if (!PricesUtils.isFree(data.shippingTax)) {
                PriceUiBuilder.Builder(data.shippingTax)
                    .withCurrency(data.currency)
                    .build()
                    .let { priceWithoutRon ->
                        data.currencyTransitionPriceSummary?.shippingTax?.takeIf { price -> price > 0.0 }?.let { priceInRon ->
                            bindValueWithCurrencyTransition(
                                priceWithoutRon,
                                PriceUiBuilder.Builder(priceInRon).withCurrency(data.currencyTransitionPriceSummary.currency).build()
                            )
                        } ?: priceWithoutRon
                    }
            } else {
                itemView.context.getString(R.string.livrare_gratuit)
            }

        // A non-null pre-Genius tax is shown struck through next to the Genius icon. Its
        // transition counterpart is also struck through, so both halves read as old prices.
        if (data.shippingTaxBeforeGeniusApplied != null) {
            binding.tvSummaryOldDeliveryValue.text = PriceUiBuilder.Builder(data.shippingTaxBeforeGeniusApplied)
                .withCurrency(data.currency)
                .strikePrice()
                .build()
                .let { priceWithoutRon ->
                    data.currencyTransitionPriceSummary?.shippingTax?.takeIf { price -> price > 0.0 }?.let { priceInRon ->
                        bindValueWithCurrencyTransition(
                            priceWithoutRon,
                            PriceUiBuilder.Builder(priceInRon)
                                .withCurrency(data.currencyTransitionPriceSummary.currency)
                                .strikePrice()
                                .build()
                        )
                    } ?: priceWithoutRon
                }
            binding.ivSummaryDeliveryGeniusIcon.visibility = VISIBLE
        } else {
            // Clearing the text and hiding the icon keeps a rebind without a pre-Genius tax from
            // showing values left over from an earlier bind.
            binding.tvSummaryOldDeliveryValue.text = null
            binding.ivSummaryDeliveryGeniusIcon.visibility = GONE
        }
    }

    private fun bindDiscount(data: DisplayableCartTotal) {
        // The text is written only for a strictly positive voucher discount. When the discount is
        // zero or absent, the whole group is hidden below, so any earlier text is not on screen.
        if (data.discountVouchers.isStrictlyPositive()) {
            binding.tvSummaryVoucherDiscountValue.text =
                PriceUiBuilder.Builder(data.discountVouchers)
                    .withCurrency(data.currency)
                    .build()
                    .let { priceWithoutRon ->
                        data.currencyTransitionPriceSummary?.discountVouchers?.let { priceInRon ->
                            bindValueWithCurrencyTransition(
                                priceWithoutRon,
                                PriceUiBuilder.Builder(priceInRon).withCurrency(data.currencyTransitionPriceSummary.currency).build()
                            )
                        } ?: priceWithoutRon
                    }
        }
        binding.groupDiscount.visibility = if (data.discountVouchers.isStrictlyPositive()) VISIBLE else GONE
    }

    private fun bindLoyalty(data: DisplayableCartTotal) {
        // Same pattern as the voucher row: text only for a strictly positive loyalty discount,
        // with the group hidden otherwise.
        if (data.discountLoyalty.isStrictlyPositive()) {
            binding.tvSummaryPointsDiscountValue.text =
                PriceUiBuilder.Builder(data.discountLoyalty)
                    .withCurrency(data.currency)
                    .build()
                    .let { priceWithoutRon ->
                        data.currencyTransitionPriceSummary?.discountLoyalty?.let { priceInRon ->
                            bindValueWithCurrencyTransition(
                                priceWithoutRon,
                                PriceUiBuilder.Builder(priceInRon).withCurrency(data.currencyTransitionPriceSummary.currency).build()
                            )
                        } ?: priceWithoutRon
                    }
        }
        binding.groupPointsDiscount.visibility = if (data.discountLoyalty.isStrictlyPositive()) VISIBLE else GONE
    }

    private fun bindTotal(data: DisplayableCartTotal) {
        // The total row is always bound, and its transition price is added only when the summary
        // has a total.
        binding.tvOrderTotalValue.text = PriceUiBuilder.Builder(data.total)
            .withCurrency(data.currency)
            .build()
            .let { priceWithoutRon ->
                data.currencyTransitionPriceSummary?.total?.let { priceInRon ->
                    bindValueWithCurrencyTransition(
                        priceWithoutRon,
                        PriceUiBuilder.Builder(priceInRon).withCurrency(data.currencyTransitionPriceSummary.currency).build()
                    )
                } ?: priceWithoutRon
            }
    }

    private fun bindRecycleWarranty(data: DisplayableCartTotal) {
        val total  = data.recycleWarranty?.total
        val label = data.recycleWarranty?.label
        // Both parts are required. For example, a total of 5.0 with an empty label hides the
        // group, and so does a label with a null total.
        val shouldDisplay = total != null && !label.isNullOrEmpty()

        binding.groupRecycleWarranty.visibility = if (shouldDisplay) VISIBLE else GONE
        if(shouldDisplay) {
            binding.tvSummaryRecycleWarrantyLabel.text = data.recycleWarranty?.label
            // This row uses only data.currency and gets no transition price, unlike the other
            // rows.
            binding.tvSummaryRecycleWarrantyValue.text = data.recycleWarranty?.total?.let {
                PriceUiBuilder.Builder(it)
                    .withCurrency(data.currency)
                    .build()
            }
        }
    }

    /**
     * Both parts are trimmed before joining, so "A " and " B" become "A / B", with only the
     * separator tinted in secondary_text.
     */
    private fun bindValueWithCurrencyTransition(value: CharSequence, transitionValue: CharSequence): SpannableStringBuilder =
        SpannableStringBuilder()
            .append(value.trim())
            .append(" / ".getColored(binding.root.context.getColorCompat(R.color.secondary_text)))
            .append(transitionValue.trim())

    /**
     * Matches by type check alone, so any DisplayableCartTotal item is created with the
     * item_cart_total_footer_new layout.
     */
    class Delegator : VHDelegator<DisplayableProduct>() {

        init {
            viewType = CartViewTypes.CART_SUMMARY.id
        }

        override fun create(parent: ViewGroup): CartSummaryVH = CartSummaryVH(newView(parent, layout))

        override fun matchesViewType(item: Any): Boolean = item is DisplayableCartTotal
    }

    companion object {
        val layout: Int = R.layout.item_cart_total_footer_new
    }
}
