/*
 * Builds the bundle recommendation section for a product's details page, or returns null when the
 * offer is used or no bundle is found. create gets the bundles grouped by vendor from getBundles
 * and takes the first vendor and that vendor's first bundle. It packs these with the size of the
 * whole map, the product and, for FBE offers only, the delivery vendor. The sort key can be set
 * per instance.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getAllValuesSize
import ro.calmero.android.cleancode._common.extensions.getBundles
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay

data class ProductDetailsItemBundles private constructor(
    val data: ViewProductBundleDisplay.BundleDisplayModel,
    val sortId: String? = null
) : DisplayableProductDetailsItem, Serializable {

    /**
     * With no sortId passed, every instance shares this default key.
     */
    override val SORT_ID: String = sortId
        ?: "recommendation_packagesAndPromotions"

    companion object {

        fun create(item: ProductDomainLayer, sortId: String? = null): ProductDetailsItemBundles? {
            // Offers flagged as used get no bundle section.
            if (item.displayOffer.flags?.isUsed.normalize())
                return null

            val bundleMap = item.product.getBundles(item.displayOffer)
            // Only the first key in the map's iteration order is used; an empty map ends the call
            // with null.
            val ppmVendor = bundleMap.keys.firstOrNull() ?: return null
            val bundleList = bundleMap[ppmVendor]
            val deliveryVendor =
                if (item.displayOffer.isFBE()) item.displayOffer.deliveryVendor else null

            // A missing list for the vendor yields null; the count passed on comes from
            // getAllValuesSize over the whole map, not only from the vendor shown.
            return bundleList?.get(0)?.let {
                ProductDetailsItemBundles(
                    ViewProductBundleDisplay.BundleDisplayModel(
                        it,
                        bundleMap.getAllValuesSize(),
                        item.product,
                        ppmVendor,
                        deliveryVendor
                    ),
                    sortId
                )
            }
        }

    }

}
