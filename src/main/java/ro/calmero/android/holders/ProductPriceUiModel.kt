/*
 * Wraps a single PricesResult as a product price UI model.
 */
package ro.calmero.android.holders

class ProductPriceUiModel(
    val prices: PricesResult
)
