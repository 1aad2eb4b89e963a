package ro.calmero.android.cleancode.product.presentation.details._metro

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getMetroPricePerUnitFormatted
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewProductMetroBundles.OnMetroListener
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.holders.getInitialPriceBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.extractProductPrices

/**
 * Fills one metro bundle row from a BundleFirst; every view reference on the binding may be null,
 * so each write is null-safe.
 */
fun bindMetroDetails(
    binding: MetroVHBinding,
    ctx: Context,
    item: BundleFirst,
    legalUnit: LegalUnit?,
    imageUrl: String?,
    listener: OnMetroListener?
) {
    with(binding) {
        tvMultiplier?.setTextAndVisibility("${item.multiplier}X")
        tvTitle?.setTextAndVisibility(
            Phrase.from(ctx.resources, R.string.buy_x_items)
                .put("item_count", item.multiplier)
                .format()
                .toString()
        )

        // Legal price text is only passed on when the item reports a legal price as available;
        // otherwise null is passed.
        tvLegalPrice?.setTextAndVisibility((item.price?.getLegalPrice(legalUnit)?.trim()).takeIf {
            item.isLegalPriceAvailable()
        })
        // INVISIBLE rather than GONE when there is no image, so the row keeps its layout space.
        productImage?.setImageAndVisibility(imageUrl, View.INVISIBLE)

        val price = item.price

        // A missing price or one flagged not visible clears all price views below instead of
        // leaving values from a previous bind.
        if (price != null && price.isVisible) {
            val extractedPrices = item.extractProductPrices(ctx)
            // unit price
            val metroUnitPrice = item.getMetroPricePerUnitFormatted(ctx)?.trim()
            //old price
            tvOldPrice?.setTextAndVisibility(extractedPrices.getInitialPriceBuilder()?.build()?.trim())
            tvUnitPrice?.setTextAndVisibility(metroUnitPrice)

            //current price
            tvPrice?.setTextAndVisibility(
                if (extractedPrices.currentPriceUiBuilder != null && extractedPrices.transitionUiBuilder != null) {
                    // With both builders present the current and transition prices are joined,
                    // e.g. "100 / 120", with the separator in the secondary text color.
                    SpannableStringBuilder()
                        .append(extractedPrices.currentPriceUiBuilder.build().trim())
                        .append(" / ".getColored(Pocket.getColor(R.color.secondary_text)))
                        .append(extractedPrices.transitionUiBuilder.build().trim())
                } else {
                    extractedPrices.currentPriceUiBuilder?.build()?.trim()
                }
            )
            // discount
            tvDiscount?.setTextAndVisibility(extractedPrices.discount)

            //recycleWarranty
            val currencyName = price.currency?.name?.display
            // Label alone when there is no total, "label: total" when there is; the total uses the
            // price's currency name.
            val recycleWarrantyTotal = item.recycleWarranty?.let { warranty ->
                SpannableStringBuilder()
                    .append(warranty.label)
                    .let { ssb ->
                        warranty.total?.let { s ->
                            val totalPrice = PricesUtils.buildSpannableStringPrice(s, currencyName, false).trim()
                            ssb.append(": ").append(totalPrice)
                        }
                    }
            }

            val recycleWarrantyDescription = item.recycleWarranty?.description

            // The warranty container shows only when the built text is non-empty.
            rlPriceRecycleWarranty?.isVisible =
                !recycleWarrantyTotal.isNullOrEmpty()

            tvPriceRecyclerWarranty?.setTextAndVisibility(
                recycleWarrantyTotal
            )

            ivInfoRecycleWarranty?.isVisible = recycleWarrantyDescription.isNullOrEmpty().not()

            // The listener is set even when the info icon is hidden; an absent description is sent
            // as an empty string.
            ivInfoRecycleWarranty?.setOnClickListener {
                listener?.onClickInfoBubble(recycleWarrantyDescription.orEmpty())
            }

        } else {
            // Empty strings are passed to clear these views; the legal price, title and image set
            // above are left as they are.
            tvDiscount?.setTextAndVisibility("")
            tvOldPrice?.setTextAndVisibility("")
            tvPrice?.setTextAndVisibility("")
            tvUnitPrice?.setTextAndVisibility("")
            rlPriceRecycleWarranty?.isVisible = false
        }
    }
}
