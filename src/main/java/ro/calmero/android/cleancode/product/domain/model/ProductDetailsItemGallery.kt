/*
 * Builds the gallery block of the product details screen from a ProductDomainLayer. The companion
 * create method collects the images in a fixed order: the display offer's gallery, then one bundle
 * pair, then the product gallery or a single thumbnail as fallback, then videos. It then moves the
 * first video into the second position. It also chooses the 360 view URL based on whether the
 * offer is resealed, and takes the PDF data from the product's first document. Because the
 * constructor is private, create is the only way to build an instance from outside.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getHasBundle
import ro.calmero.android.cleancode._common.extensions.takeLastSplitValue
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Offer

/**
 * banner is a var, so the top banner can be replaced after creation. screenWidth defaults to 0
 * when no width is given.
 */
data class ProductDetailsItemGallery private constructor(
    val images: List<ProductGalleryImage>,
    val product360Url: String?,
    val displayOffer: Offer,
    val previewBookPdfButton: Boolean,
    val pdfBookUrl: String?,
    val pdfBookName: String,
    val screenWidth: Int =0,
    var banner: Banner? = null
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    /**
     * Every gallery instance carries this same fixed sort key.
     */
    override val SORT_ID: String = "SORT_ID_PRIORITY_FIRST"

    companion object {

        fun create(
            item: ProductDomainLayer,
            productImageType: ProductImageType,
            screenWidth: Int = 0,
            previewBookPdfButton: Boolean,
            topBanner: Banner? = null,
            is360ResealedEnabled: Boolean = false
        ): ProductDetailsItemGallery {

            // The order of insertion into this list is the order in which images are shown, except
            // for the video move further down.
            val productImages = ArrayList<ProductGalleryImage>()

            // Image gallery of displayOffer
            ProductImageUtil.getBestImageGalleryUrls(item.displayOffer, productImageType, screenWidth)
                ?.forEach { sourceUrl ->
                    productImages.add(
                        ProductGalleryImage(
                            type = ProductGalleryImage.Type.NORMAL,
                            mainImageUrl = sourceUrl
                        )

                    )
                }

            // Bundle images of displayOffer
            if (item.displayOffer.getHasBundle()) {
                val uir = ProductImageUtil.getBestBundleImageUrls(item.product, productImageType, screenWidth)
                // A bundle entry is added only when both URLs are non-null. If only one is
                // present, nothing is added.
                uir.first?.let { url1 ->
                    uir.second?.let { url2 ->
                        productImages.add(
                            ProductGalleryImage(
                                type = ProductGalleryImage.Type.BUNDLE,
                                mainImageUrl = url1,
                                secondImageUrl = url2
                            )
                        )
                    }
                }
            }

            // main gallery
            val galleryImages = ProductImageUtil.getBestImageGalleryUrls(item.product, productImageType, screenWidth)
            // The thumbnail fallback runs only when the product gallery is null or empty. If the
            // thumbnail is also null, nothing is added for the product.
            if (!galleryImages.isNullOrEmpty()) {
                // Image gallery
                galleryImages.forEach { sourceUrl ->
                    productImages.add(
                        ProductGalleryImage(
                            type = ProductGalleryImage.Type.NORMAL,
                            mainImageUrl = sourceUrl
                        )
                    )
                }
            } else {
                // single image
                val sourceImage = ProductImageUtil.getBestImageThumbUrl(item.product, productImageType, screenWidth)
                if (sourceImage != null) {
                    productImages.add(
                        ProductGalleryImage(
                            type = ProductGalleryImage.Type.NORMAL,
                            mainImageUrl = sourceImage
                        )
                    )
                }
            }

            // video
            ProductImageUtil.getBestImageVideoGalleryUrls(item.product, productImageType, screenWidth).forEach { (first, second) ->
                productImages.add(
                    ProductGalleryImage(
                        type = ProductGalleryImage.Type.VIDEO,
                        mainImageUrl = first,
                        videoUrl = second
                    )
                )
            }

            // if there is video, put it second
            productImages.firstOrNull { it.type == ProductGalleryImage.Type.VIDEO }?.apply {
                // With a single element the list stays as it is. For example, [A, B, V] becomes
                // [A, V, B]. A video at index 0 is also moved, so [V, W] becomes [W, V]. Only the
                // first video is moved, and any later videos keep their places.
                if (productImages.size > 1) {
                    productImages.remove(this)
                    productImages.add(1, this)
                }
            }


            // 360 view url
            val product360Url = if (is360ResealedEnabled && item.isResealedOffer) {
                // A resealed offer uses the display offer's 360 image only when the flag is on. A
                // resealed offer with the flag off gets null. Any other offer uses the product's
                // own 360 image.
                item.displayOffer.image360?.formattedUrl
            } else {
                if(item.isResealedOffer) null else item.product.image360?.formattedUrl
            }


            // The URL and the name both come from the first document, and any later documents are
            // ignored. With no documents, the URL is null and takeLastSplitValue receives null.
            val pdfBookUrl: String? = item.product.documents?.firstOrNull()?.uri
            val pdfBookName = item.product.documents?.firstOrNull()?.name.takeLastSplitValue("/")

            return ProductDetailsItemGallery(
                images = productImages,
                product360Url = product360Url,
                displayOffer = item.displayOffer,
                previewBookPdfButton = previewBookPdfButton,
                pdfBookUrl = pdfBookUrl,
                pdfBookName = pdfBookName,
                screenWidth = screenWidth,
                banner = topBanner
            )
        }

    }
}
