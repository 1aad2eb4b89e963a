/*
 * Builds the description entry for product details. It combines the product's description model
 * with the first video and image URL pair from the gallery lookup, sized to the screen width. The
 * factory returns null when the product's flags don't mark a description.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.listing.util.getDescriptionModelFrom
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil

data class ProductDetailsItemDescriptionSnippet private constructor(
    val data: ViewProductDescription.DescriptionModel,
    val videoUrl: String?,
    val imageUrl: String?,
    val isVideoDescriptionDisplayable: Boolean
) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID = "description"

    companion object {
        fun create(
            item: ProductDomainLayer,
            isVideoDescriptionEnabled: Boolean,
            screenWidth: Int
        ): ProductDetailsItemDescriptionSnippet? {
            // The gallery lookup runs even when the description check below then returns null.
            val (videoUrl: String?, imageUrl: String?) = findVideoAndImage(item, screenWidth)

            return if (item.product.flags?.isHasDescription.normalize()) {
                val description = getDescriptionModelFrom(item.product)

                ProductDetailsItemDescriptionSnippet(
                    data = description,
                    videoUrl = imageUrl,
                    imageUrl = videoUrl,
                    isVideoDescriptionDisplayable = isVideoDescriptionEnabled && !imageUrl.isNullOrEmpty() && !videoUrl.isNullOrEmpty()
                )
            } else null
        }

        /**
         * Takes only the first pair from getBestImageVideoGalleryUrls. An empty result gives
         * (null, null), so isVideoDescriptionDisplayable ends up false.
         */
        private fun findVideoAndImage(item: ProductDomainLayer, screenWidth: Int): Pair<String?, String?> {
            return ProductImageUtil.getBestImageVideoGalleryUrls(
                item.product,
                ProductImageType.PRODUCT_DETAILS,
                screenWidth
            ).firstOrNull() ?: Pair(null, null)
        }
    }
}
