/*
 * Builds the gallery item for product details from a product domain object, through the companion
 * create method only, since the constructor is private. create collects entries in order:
 * display-offer images, an optional bundle image pair, the product's images or its thumbnail, then
 * videos. It then moves the first video to second place. It also picks a 360 image URL from the
 * resealed status and a flag, selects the offer and commercial badges, and takes the first product
 * document as the PDF book.
 */
package ro.calmero.android.cleancode.product.domain.model.fashion

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getHasBundle
import ro.calmero.android.cleancode._common.extensions.takeLastSplitValue
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

data class ProductDetailsItemFashionGallery private constructor(
    val images: List<ProductGalleryImage>,
    val product360Url: String?,
    val displayOffer: Offer,
    val screenWidth: Int = 0,
    val campaignOfferBadge: UnifiedBadge? = null,
    val commercialBadge: UnifiedBadge? = null,
    val isFashionType: Boolean = false,
    val previewBookPdfButton: Boolean,
    val pdfBookUrl: String?,
    val pdfBookName: String
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {
    /**
     * Always the fixed priority-first key; unlike the banner item, this class takes no override.
     */
    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(
            item: ProductDomainLayer,
            productImageType: ProductImageType,
            screenWidth: Int = 0,
            badgesTypesToDisplay: List<String>,
            isFashionType: Boolean = false,
            previewBookPdfButton: Boolean = false,
            is360ResealedEnabled: Boolean = false,
        ): ProductDetailsItemFashionGallery {

            val imageList = mutableListOf<ProductGalleryImage>()

            // Display-offer images go first; a null result adds nothing here.
            ProductImageUtil
                .getBestImageGalleryUrls(item.displayOffer, productImageType, screenWidth)
                ?.forEach { imageURL ->
                    imageList.add(
                        ProductGalleryImage(
                            type = ProductGalleryImage.Type.NORMAL,
                            mainImageUrl = imageURL
                        )
                    )
                }

            if (item.displayOffer.getHasBundle()) {
                // A bundle entry is added only when both URLs of the pair are non-null, so a half
                // pair is dropped rather than shown as a single image.
                ProductImageUtil.getBestBundleImageUrls(item.product, productImageType, screenWidth).let { bundlePairImages ->
                    if (bundlePairImages.first != null && bundlePairImages.second != null) {
                        imageList.add(
                            ProductGalleryImage(
                                type = ProductGalleryImage.Type.BUNDLE,
                                mainImageUrl = bundlePairImages.first!!,
                                secondImageUrl = bundlePairImages.second!!
                            )
                        )
                    }
                }
            }

            // Product images follow; when that list is null or empty the single thumbnail URL is
            // used instead, and if that is null too, no product entry is added.
            ProductImageUtil.getBestImageGalleryUrls(item.product, productImageType, screenWidth).let { normalImages ->
                if (normalImages.isNullOrEmpty()) {
                    ProductImageUtil.getBestImageThumbUrl(item.product, productImageType, screenWidth)?.let { thumbUrl ->
                        imageList.add(
                            ProductGalleryImage(
                                type = ProductGalleryImage.Type.NORMAL,
                                mainImageUrl = thumbUrl
                            )
                        )
                    }
                } else {
                    normalImages.forEach { imageURL ->
                        imageList.add(
                            ProductGalleryImage(
                                type = ProductGalleryImage.Type.NORMAL,
                                mainImageUrl = imageURL
                            )
                        )
                    }
                }
            }

            // Each pair becomes a video entry with the first value as its main image URL and the
            // second as its video URL.
            ProductImageUtil.getBestImageVideoGalleryUrls(item.product, productImageType, screenWidth).forEach { imageVideoEntry ->
                imageList.add(
                    ProductGalleryImage(
                        type = ProductGalleryImage.Type.VIDEO,
                        mainImageUrl = imageVideoEntry.first,
                        videoUrl = imageVideoEntry.second
                    )
                )

            }

            // The first video is shown right after the first image
            imageList.firstOrNull { it.type == ProductGalleryImage.Type.VIDEO }.let { videoItem ->
                if (videoItem != null && imageList.size > 1) {
                    // Example: [offer1, product1, video1] becomes [offer1, video1, product1]; with
                    // a one-entry list nothing moves. Removing before inserting keeps the entry
                    // from appearing twice.
                    imageList.remove(videoItem)
                    imageList.add(1, videoItem)
                }
            }

            // Stays null unless a branch below finds a formatted 360 URL.
            var categoryImages360Url: String? = null

            // With the flag on, a resealed offer uses the offer's own 360 image. Otherwise the
            // product's 360 image is used, but only for non-resealed offers, so a resealed offer
            // with the flag off gets no 360 URL.
            item.displayOffer.let { offer ->
                if (is360ResealedEnabled && item.isResealedOffer) {
                    offer.image360?.formattedUrl?.let { imageUrl ->
                        categoryImages360Url = imageUrl
                    }
                } else {
                    item.product.image360?.formattedUrl?.let { imageUrl ->
                        if (!item.isResealedOffer) categoryImages360Url = imageUrl

                    }
                }
            }
            //LABELS
            val attributeBadges = item.displayOffer.getFirstUnifiedBadgeForType("offer").let { badge ->
                if (badgesTypesToDisplay.contains("offer")) badge
                else null
            }
            // The commercial badge is kept whatever badgesTypesToDisplay contains, while the offer
            // badge above is dropped unless that list includes "offer".
            val commercialBadge = item.displayOffer.getFirstUnifiedBadgeForType("commercial")


            // Only the first document is used; a null or empty document list leaves the URL null.
            val pdfBookUrlToPass = item.product.documents?.firstOrNull()?.uri

            // The name comes from that same first document, passed through takeLastSplitValue with
            // "/", which must give a non-null String here even when there is no document.
            val pdfBookNameToPass = item.product.documents?.firstOrNull()?.name.takeLastSplitValue("/")
            return ProductDetailsItemFashionGallery(
                images = imageList,
                product360Url = categoryImages360Url,
                displayOffer = item.displayOffer,
                screenWidth = screenWidth,
                campaignOfferBadge = attributeBadges,
                commercialBadge = commercialBadge,
                isFashionType = isFashionType,
                previewBookPdfButton = previewBookPdfButton,
                pdfBookUrl = pdfBookUrlToPass,
                pdfBookName = pdfBookNameToPass
            )
        }
    }
}
