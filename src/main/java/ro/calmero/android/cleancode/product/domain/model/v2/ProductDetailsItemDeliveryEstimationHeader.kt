/*
 * Builds the delivery estimation header for product details as one colored label taken from the
 * fastest delivery estimate. create returns null when the product disallows delivery estimation,
 * when unfair pricing is enabled, or when the estimate has no usable prefix or label.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

data class ProductDetailsItemDeliveryEstimationHeader private constructor(
    val estimationLabel: CharSequence
) : DisplayableProductDetailsItem {

    companion object {

        fun create(
            item: ProductDomainLayer,
            estimationData: GetNewDeliveryEstimationResponse?,
            isUnfairPriceEnabled: Boolean
        ): ProductDetailsItemDeliveryEstimationHeader? {
            return if (item.allowDeliveryEstimation && !isUnfairPriceEnabled) {

                // A missing response, data or fastestDelivery becomes an empty string here, which
                // the blank check below then rejects.
                val processedPrefix = estimationData?.data?.fastestDelivery?.processedPrefix.orEmpty()
                val processedLabel = estimationData?.data?.fastestDelivery?.processedLabel.orEmpty()

                return if (processedPrefix.isBlank() || processedLabel.isBlank()) {
                    null
                } else {
                    // The parts are joined with a colon, so "Tomorrow" and "by 18:00" give
                    // "Tomorrow: by 18:00", and the text is then tinted with the green delivery
                    // estimate color.
                    ProductDetailsItemDeliveryEstimationHeader(
                        (processedPrefix + ": " + processedLabel)
                            .getColored(Pocket.getColor(R.color.green_delivery_estimate))
                    )
                }

            } else {
                null
            }
        }

    }

    override val SORT_ID: String = "delivery_cutoff"

}
