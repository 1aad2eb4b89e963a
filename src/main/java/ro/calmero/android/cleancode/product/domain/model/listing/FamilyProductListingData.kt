/*
 * Builds the family-variant data shown on a listing card: the option labels for each
 * characteristic, the colour sprite values and the product's family characteristic item. Labels
 * and sprites are computed only when the product has a family option and is not resealed. Each of
 * the two is then dropped unless the destination in the config displays it.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFamilyCharacteristicItem
import ro.calmero.android.cleancode._common.extensions.hasFamilyOptionAndIsNotResealed
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Product

data class FamilyProductListingData(
    val familyCharacteristics: List<List<String>>?,
    val familyColorSprites: List<String>?,
    val unselectedFamilyCharacteristic: ProductFamilyCharacteristicItem?,
) {
    companion object {
        fun create(
            item: Product,
            config: ProductListingConfig
        ): FamilyProductListingData {
            val hasFamilyOption = item.hasFamilyOptionAndIsNotResealed()
            val familyCharacteristics = if (hasFamilyOption) {
                // For each characteristic, only the labels of available products are kept.
                // Characteristics with no products list are skipped, and one whose products are
                // all unavailable adds an empty inner list.
                val characteristics = item.family?.characteristics?.mapNotNull { characteristic ->
                    characteristic.products?.mapNotNull {
                        if ((it.isAvailable)) it.label else null
                    }
                }
                // If the family or its characteristics are null, this falls back to a single group
                // holding the localized options-available string.
                characteristics ?: listOf(listOf(Pocket.getString(R.string.options_available)))
            } else {
                null
            }
            val familyColorSprites =
                if (hasFamilyOption) {
                    // Entries are indexes into config.familyColorSprites, and null or out-of-range
                    // entries are dropped: [0, null, 9] against three configured sprites gives one
                    // value. A null family gives null, with no fallback.
                    item.family?.colorSprites?.mapNotNull { colorSprite ->
                        colorSprite?.let { config.familyColorSprites.getOrNull(it) }
                    }

                } else {
                    null
                }

            return FamilyProductListingData(
                familyCharacteristics = familyCharacteristics.takeIf { config.destination.displayProductFamily },
                familyColorSprites = familyColorSprites.takeIf { config.destination.displayFamilyColorSprites },
                unselectedFamilyCharacteristic = item.getFamilyCharacteristicItem(),
            )
        }

    }
}
