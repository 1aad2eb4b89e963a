/*
 * Wraps an offer's buyback details for a listing card and returns null unless the offer's
 * shouldShowBuyback is true.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.shouldShowBuyback
import ro.calmero.android.holders.Offer

class ProductListingBuyBack(
	val title: String?,
	val labelTitle: String?,
	var isChecked: Boolean = false,
	val url: String?,
	val isRedesignEnabled: Boolean = false
) : Serializable {

	companion object {

		fun create(
			itemOffer: Offer?,
			isRedesignEnabled: Boolean
		): ProductListingBuyBack? {
			return itemOffer?.let { offer ->
				ProductListingBuyBack(
					title = offer.buybackV2?.title,
					labelTitle = offer.buybackV2?.message,
					isChecked = false,
					url = offer.buybackV2?.detailsUrl,
					isRedesignEnabled = isRedesignEnabled
				).takeIf {
					// The object is built first and dropped when buyback should not show. Even
					// when it is kept, its texts and URL can be null because buybackV2 is
					// nullable.
					offer.shouldShowBuyback
				}
			}
		}
	}
}
