/*
 * Picks image URLs for a review picture from an ImageGallery: a small and a big variant sized to
 * the widths given at construction, plus the original.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.ImageGallery

class ReviewPictureEntityMapper(private val smallBestWidth: Int, private val bigBestWidth: Int) : DataDomainMapper<ImageGallery?, ReviewPicture> {
    
    override fun fromEntity(type: ImageGallery?): ReviewPicture {
        // Each size comes from ProductImageUtil.getClosestImageToWidth with smallBestWidth or
        // bigBestWidth; a null gallery yields empty strings in all three fields, never null.
        return ReviewPicture(
            small = type?.let { ProductImageUtil.getClosestImageToWidth(it, smallBestWidth)} ?: "",
            big = type?.let { ProductImageUtil.getClosestImageToWidth(it, bigBestWidth) } ?: "",
            original = type?.let { it.original } ?: ""
        )
    }
    
    override fun fromEntity(typeList: Collection<ImageGallery?>): List<ReviewPicture> {
        // Null entries are kept, and each becomes an all-empty ReviewPicture, so the output size
        // equals the input size.
        return typeList.map { fromEntity(it) }
    }
    
    override fun toEntity(type: ReviewPicture?): ImageGallery {
        throw IllegalAccessError("Not implemented")
    }
    
    override fun toEntity(typeList: Collection<ReviewPicture>): List<ImageGallery> {
        throw IllegalAccessError("Not implemented")
    }
}
