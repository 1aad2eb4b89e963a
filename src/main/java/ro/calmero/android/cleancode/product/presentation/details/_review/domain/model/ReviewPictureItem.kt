/*
 * Collects paged review pictures with the review offset and total count, and decides whether
 * enough pictures exist to show them.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductReviewsData

data class ReviewPictureItem(
    var offset: Int = 0,
    var totalItems: Int = 0,
    val limit: Int = 0,
    var pictures: List<ReviewPicture> = emptyList()
) : Serializable {
    /**
     * One or two pictures stay hidden; three or more are shown.
     */
    val areReviewPicturesVisible: Boolean
        get() = pictures.isNotEmpty() && pictures.size >= reviewPictureDisplayLimit

    fun update(otherItem: ProductReviewsData, pics: List<ReviewPicture>) {
        // The offset counts reviews, not pictures: a page of 10 reviews with 4 pictures moves it
        // from 0 to 10.
        offset += otherItem.reviews?.size ?: 0
        totalItems = otherItem.count
        this.pictures = this.pictures.toMutableList().apply { addAll(pics) }
    }

    companion object {
        /**
         * The minimum number of [ReviewPicture]s needed for the review pictures to be visible.
         */
        private const val reviewPictureDisplayLimit = 3
    }
}
