/*
 * Wraps an optional banner and the screen width as a trackable, displayable, serializable
 * product-details item. The companion create method passes its arguments straight to the
 * constructor.
 */
package ro.calmero.android.cleancode.product.domain.model.fashion

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.holders.Banner

class ProductDetailsItemFashionBanner(
    val banner: Banner?,
    val screenWidth: Int,
    val overrideSortId: String? = null
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {
    /**
     * Falls back to the literal "SORT_ID_PRIORITY_FIRST" when no override is given; any non-null
     * override, even an empty string, replaces it.
     */
    override val SORT_ID: String = overrideSortId ?: "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            banner: Banner?,
            screenWidth: Int,
            overrideSortId: String? = null,
        ): ProductDetailsItemFashionBanner {
            return ProductDetailsItemFashionBanner(
                banner = banner,
                screenWidth = screenWidth,
                overrideSortId = overrideSortId
            )
        }

    }
}
