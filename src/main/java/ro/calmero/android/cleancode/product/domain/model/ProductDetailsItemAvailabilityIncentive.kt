/*
 * Builds an availability-incentive row for the product details list from a product, keeping the
 * label text and the favourite flag. The private constructor means rows come only from create.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getNotificationIncentiveLabel

/**
 * @param [overrideSortId] Replaces the default sort id when not null.
 */
data class ProductDetailsItemAvailabilityIncentive private constructor(
    val data: CharSequence,
    val isProductFavourite: Boolean,
    private val overrideSortId: String? = null,
    val areNotificationDisabled: Boolean = false,
) : DisplayableProductDetailsItem, Serializable {
    /**
     * Without an override every row gets the same fixed sort key, so pass overrideSortId to place
     * the row elsewhere.
     */
    override val SORT_ID: String = overrideSortId ?: "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            item: ProductDomainLayer,
            overrideSortId: String? = null,
            areNotificationDisabled: Boolean = false,
        ): ProductDetailsItemAvailabilityIncentive? {
            // A null label means there is nothing to show, so create returns null and no row is
            // made.
            return item.displayOffer.getNotificationIncentiveLabel(
                areNotificationDisabled = areNotificationDisabled,
                isProductFavourite = item.isFavourite,
            )?.let {
                ProductDetailsItemAvailabilityIncentive(
                    it,
                    item.isFavourite,
                    overrideSortId,
                    areNotificationDisabled,
                )
            }
        }
    }
}
