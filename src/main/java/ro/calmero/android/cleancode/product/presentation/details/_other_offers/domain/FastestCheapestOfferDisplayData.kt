/*
 * One row of the other-offers widget: a listing model for a single offer, its optional label and
 * delivery text, and the source area it came from.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.domain

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

data class FastestCheapestOfferDisplayData(val productData: ProductListingModel, val label: String? = null, val deliveryEstimate: CharSequence? = null, val sourceArea: RefererProd.SourceArea) : DisplayableProductListingItem
