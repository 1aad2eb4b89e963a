/*
 * Compares two snapshots of review pictures for DiffUtil. Rows match when their original url is
 * equal, and a matched row is rebound only when the two pictures are no longer equal.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture

/**
 * Takes the new list first, then the old one. Pictures keep identity by their original url.
 */
class ReviewPicturesDiffCallback(
    private val newItems: List<ReviewPicture>,
    private val oldItems: List<ReviewPicture>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * DiffUtil passes positions within 0 until the sizes reported above, indexing the old list and
     * the new list respectively.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].original == newItems[newItemPosition].original

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
