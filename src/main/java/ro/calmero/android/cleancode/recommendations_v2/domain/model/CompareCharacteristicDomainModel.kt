/*
 * One row of a product comparison list: a characteristic name or a header row, with a color
 * resource for its background.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

data class CompareCharacteristicDomainModel(
    val characteristicName: String? = null,
    val isHeader: Boolean = false,
    val rowBackground: Int = R.color.primary_background
) : DisplayableProductListingItem
