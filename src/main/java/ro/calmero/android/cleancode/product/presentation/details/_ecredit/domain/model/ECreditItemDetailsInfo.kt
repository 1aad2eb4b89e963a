/*
 * Displayable item that pairs a required Offer and Product with an optional title and a
 * summary-view flag. Its factory takes nullable inputs and builds an instance only when both are
 * present.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

class ECreditItemDetailsInfo(
    val offer: Offer,
    val product: Product,
    val title: String? = null,
    val isSummaryView: Boolean,
) : DisplayableEcreditItem {

    companion object {
        fun create(
            offer: Offer?,
            product: Product?,
            title: String? = null,
            isSummaryView: Boolean = false,
        ): ECreditItemDetailsInfo? {
            // The nested lets return null if either offer or product is null, so callers must
            // handle a null result.
            return offer?.let { nonNullOffer ->
                product?.let { nonNullProduct ->
                    ECreditItemDetailsInfo(
                        offer = nonNullOffer,
                        product = nonNullProduct,
                        title = title,
                        isSummaryView = isSummaryView,
                    )
                }
            }
        }
    }
}
