/*
 * Renders a product's price block from already processed price strings, one text row per price,
 * stacked vertically. Callers attach click listeners once, then call bind for each product. Bind
 * fills every row first and then places the info icons based on which rows ended up visible, so
 * icon placement depends on the text step running first.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode.product.domain.model.listing.ProcessedProductPrices
import ro.calmero.android.databinding.IncludeProductPricesViewBinding

class ProductPricesView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  private val binding: IncludeProductPricesViewBinding

  init {
    // Inflating with this as parent attaches the layout's rows to this view, so bind(this) must
    // come after it to find them.
    inflate(context, R.layout.include_product_prices_view, this)
    orientation = LinearLayoutCompat.VERTICAL
    binding = IncludeProductPricesViewBinding.bind(this)
  }

  /**
   * One listener serves both rows because bindInfoIcon puts the price info icon on at most one of
   * them.
   */
  fun setInfoClickListener(clickListener: OnClickListener) {
    with(binding) {
      tvRecommendedRetailPrice.setOnClickListener(clickListener)
      tvSmallestPriceThirtyDays.setOnClickListener(clickListener)
    }
  }

  fun setRecycleWarrantyClickListener(clickListener: OnClickListener) {
    binding.tvRecycleWarranty.setOnClickListener(clickListener)
  }

  fun bind(
    prices: ProcessedProductPrices,
    isNewUnfairProductsDisplayed: Boolean? = false,
    shouldDisplayPriceOnMultipleLines: Boolean = false
  ) {
    // When the flag normalizes to true, every row is hidden and bind returns early; texts and
    // icons from an earlier bind stay set, only hidden.
    if (isNewUnfairProductsDisplayed.normalize()) {
      with(binding) {
        tvPriceInitial.isVisible = false
        tvRecommendedRetailPrice.isVisible = false
        tvCurrentPrice.isVisible = false
        tvSmallestPriceThirtyDays.isVisible = false
        tvDiscount.isVisible = false
        tvRecycleWarranty.isVisible = false
        tvPriceLegal.isVisible = false
      }
      return
    }
    with(binding) {
      tvPriceInitial.setTextAndVisibility(prices.initialPrice)
      tvRecommendedRetailPrice.setTextAndVisibility(prices.recommendedRetailPrice)
      // A dual price is built only when both current and transition prices exist. For example,
      // "99.99" and "120.00" give "99.99 / 120.00", with the separator in the secondary text
      // colour and a line break before the second price when multiple lines are requested.
      tvCurrentPrice.setTextAndVisibility(when {
        prices.currentPrice != null && prices.transitionPrice != null -> {
          // maxLines is set only on this branch, so a single-price bind keeps whatever value an
          // earlier dual-price bind left.
          tvCurrentPrice.maxLines = if (shouldDisplayPriceOnMultipleLines) 2 else 1

          val text = SpannableStringBuilder()
          text.append(prices.currentPrice!!.trim())
            .append(" / ".getColored(tvCurrentPrice.context.getColorCompat(R.color.secondary_text)))
            .append(if (shouldDisplayPriceOnMultipleLines) "\n" else "")
            .append(SpannableString(prices.transitionPrice!!.trim()))
          text
        }

        else -> prices.currentPrice?.trim()
      })
      tvSmallestPriceThirtyDays.setTextAndVisibility(prices.smallestPriceThirtyDays)
      tvDiscount.setTextAndVisibility(prices.discount)
      tvRecycleWarranty.setTextAndVisibility(prices.recycleWarrantyLabel)
      // The recycle warranty row gets its own icon only when its bubble text is non-empty;
      // otherwise its end icon is cleared.
      bindInfoIcon(tvRecycleWarranty, !prices.recycleWarrantyInfoBubbleText.isNullOrEmpty(), R.drawable.ic_info_recycle_warranty)
      tvPriceLegal.setTextAndVisibility(prices.legalPrice)

      // Must run after the rows above are set, since it reads their visibility.
      bindInfoIcon(prices)
    }
  }

  /**
   * When both rows are visible, the icon goes on the recommended price row only and is cleared
   * from the lowest price row. With empty bubble text, both rows are left without an icon.
   */
  private fun bindInfoIcon(prices: ProcessedProductPrices) {
    // Clearing both rows first stops an icon from a previous bind from staying on a row that no
    // longer qualifies.
    bindInfoIcon(binding.tvRecommendedRetailPrice, false)
    bindInfoIcon(binding.tvSmallestPriceThirtyDays, false)
    if (!prices.priceInfoBubbleText.isNullOrEmpty()) {
      val shouldShowInRecommendedRetailedPrice = binding.tvRecommendedRetailPrice.isVisible
      val shouldShowInLowestPricePrice = binding.tvSmallestPriceThirtyDays.isVisible

      if (shouldShowInRecommendedRetailedPrice && shouldShowInLowestPricePrice) {
        bindInfoIcon(binding.tvRecommendedRetailPrice, true)
        bindInfoIcon(binding.tvSmallestPriceThirtyDays, false)
      } else {
        when {
          shouldShowInRecommendedRetailedPrice -> bindInfoIcon(binding.tvRecommendedRetailPrice, true)
          shouldShowInLowestPricePrice -> bindInfoIcon(binding.tvSmallestPriceThirtyDays, true)
        }
      }
    }
  }

  /**
   * Only the end (right) slot is set; 0 leaves a slot empty, so show=false removes the icon.
   */
  private fun bindInfoIcon(textView: TextView, show: Boolean, @DrawableRes src: Int = R.drawable.ic_new_listing_price_info) {
    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) src else 0, 0)
  }
}
