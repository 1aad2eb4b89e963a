/*
 * Picks the image URLs a listing card shows for a product. Bundle-first products that are not
 * metro bundles get one image with a main and a secondary URL. All other products use offer images
 * when the destination asks for them, and otherwise the product's gallery or single best image. A
 * best-URL lookup that returns null gives an entry with an empty main URL rather than no entry.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasBundleFirst
import ro.calmero.android.cleancode._common.extensions.hasMetroBundleFirst
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Product

data class ProductImage(val mainImageUrl: String, val secondaryImageUrl: String? = null) : Serializable {
    companion object {
        fun createAll(
            item: Product,
            config: ProductListingConfig,
            imageType: ProductImageType = ProductImageType.LISTING_V2
        ): List<ProductImage> {
            // The metro-bundle check comes first, so a product that is both metro-bundle-first and
            // bundle-first takes the non-bundle path.
            if (item.hasMetroBundleFirst || !item.hasBundleFirst) {
                if (config.destination.useOfferImages) {
                    // The offer's single image wins over its gallery and always gives a list of
                    // one.
                    item.offer.image?.let {
                        return listOf(ProductImage(ProductImageUtil.getBestImageUrl(it, imageType, config.screenWidth) ?: ""))
                    } ?: run {
                        if (item.offer.imageGallery != null) {
                            item.offer.imageGallery?.let { images ->
                                return ProductImageUtil.getBestImageGalleryUrls(images, imageType, config.screenWidth)?.map {
                                    ProductImage(it)
                                } ?: emptyList()
                            }
                        }
                        // With neither an offer image nor an offer gallery, the result is empty,
                        // with no fall back to the product's own image.
                        return emptyList()
                    }
                } else {
                    // The product gallery is used only when its flag normalizes to true and a
                    // gallery is present.
                    if (item.flags?.isHasImageGallery?.normalize() == true && item.imageGallery != null) {
                        item.imageGallery?.let { images ->
                            return ProductImageUtil.getBestImageGalleryUrls(images, imageType, config.screenWidth)?.map {
                                ProductImage(it)
                            } ?: emptyList()
                        }
                        return emptyList()
                    }

                    // Otherwise a single image from the product itself.
                    return listOf(
                        ProductImage(ProductImageUtil.getBestImageUrl(item, imageType, config.screenWidth) ?: "")
                    )
                }
            } else {
                val bestBundleImages = ProductImageUtil.getBestBundleImageUrls(item, imageType, config.screenWidth)
                // The pair's first URL is the main image and its second is the secondary image.
                return listOf(ProductImage(bestBundleImages.first ?: "", bestBundleImages.second))
            }
        }
    }
}
