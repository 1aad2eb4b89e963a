/*
 * Groups the PriceUiBuilder.Builder for each kind of price, plus a discount text, into one
 * immutable result.
 */
package ro.calmero.android.holders

import ro.calmero.android.utils.PriceUiBuilder

/**
 * Every member defaults to null, so readers must null-check each price kind.
 */
data class PricesResult(
  val initialPriceUiBuilder: PriceUiBuilder.Builder? = null,
  val currentPriceUiBuilder: PriceUiBuilder.Builder? = null,
  val recommendedRetailPriceBuilder: PriceUiBuilder.Builder? = null,
  val CMMPPriceBuilder: PriceUiBuilder.Builder? = null,
  val discount: CharSequence? = null,
  val transitionUiBuilder: PriceUiBuilder.Builder? = null,
  val lowestPrice30DaysBuilder: PriceUiBuilder.Builder? = null,
  val transitionPriceBuilder: PriceUiBuilder.Builder? = null
)
