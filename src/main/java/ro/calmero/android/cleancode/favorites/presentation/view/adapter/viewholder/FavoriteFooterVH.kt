/*
 * Renders the favorites total footer: a summary block with the total price of available products,
 * an optional economies row and a product count label. Each price can carry a second amount in
 * another currency, which is appended after a slash only when that amount is positive. The nested
 * Delegator builds this holder from its layout and matches any item that is a
 * DisplayableFavoriteFooter.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavoriteFooter
import ro.calmero.android.cleancode.favorites.presentation.model.TransitionPrice
import ro.calmero.android.databinding.TotalFavoriteListBinding
import ro.calmero.android.holders.Currency
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

class FavoriteFooterVH(itemView: View) : LiveVH<DisplayableFavoriteFooter>(itemView) {

  val binding = TotalFavoriteListBinding.bind(itemView)

  override fun bind(data: DisplayableFavoriteFooter, payloads: List<Any>?) = with(binding) {
    // With zero or negative available products, the whole summary block is hidden and no other
    // view is updated.
    if (data.availableProducts > 0) {
      llFavoritesTotalSummary.visibility = View.VISIBLE
      txtTotalAvailablePrice.text = buildValueWithTransition(
        value = data.totalPrice,
        currency = data.currency,
        transitionValue = data.transitionPrices?.currencyTransitionTotal?.takeIf { it.price > 0 }
      )
      // Both branches set the row's visibility, so a row shown by an earlier bind does not stay
      // visible after a rebind with zero economies.
      if (data.totalEconomies > 0) {
        layoutEconomies.visibility = View.VISIBLE
        txtTotalEconomiesPrice.text = buildValueWithTransition(
          value = data.totalEconomies,
          currency = data.currency,
          transitionValue = data.transitionPrices?.currencyTransitionEconomies?.takeIf { it.price > 0 }
        )
      } else {
        layoutEconomies.visibility = View.GONE
      }
      // The label's format string receives the available product count.
      tvLabelSummary.text =
        tvLabelSummary.context.getString(R.string.label_favs_summary)
          .format(data.availableProducts)
    } else {
      llFavoritesTotalSummary.visibility = View.GONE
    }
  }

  private fun buildValueWithTransition(
    value: Double,
    currency: Currency?,
    transitionValue: TransitionPrice?
  ): CharSequence {
    val sequence = PriceUiBuilder.Builder(value)
      .withCurrency(currency.getCurrencyDisplayName())
      .build()
    val transitionSequence = transitionValue?.let {
      PriceUiBuilder.Builder(it.price)
        .withCurrency(it.currency.getCurrencyDisplayName())
        .build()
    }

    // Example: a value of 100 with a transition price of 20 yields the formatted 100, then " / ",
    // then the formatted 20. With no transition only the first part is returned.
    return transitionSequence?.let {
      SpannableStringBuilder().append(sequence).append(" / ").append(it)
    } ?: sequence
  }

  class Delegator : VHDelegator<DisplayableFavoriteFooter>() {
    override fun create(parent: ViewGroup): FavoriteFooterVH {
      return FavoriteFooterVH(newView(parent, RES_LAYOUT_ID))
    }

    override fun matchesViewType(item: Any): Boolean {
      return item is DisplayableFavoriteFooter
    }
  }

  companion object {
    @LayoutRes
    val RES_LAYOUT_ID = R.layout.total_favorite_list
  }
}
