package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.diffutils

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review

/**
 * Tells DiffUtil how an old and a new reviews list differ. Review items count as the same entry
 * when their ids match. Every other item type counts as the same only when it is fully equal, and
 * areContentsTheSame uses equality for all items.
 */
internal class ReviewsDiffCallback(
    private val oldItems: List<DisplayableReviewItem>,
    private val newItems: List<DisplayableReviewItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            // Matching by id lets DiffUtil treat a Review whose fields changed as an update in
            // place. For example, old Review(id 5, text "a") and new Review(id 5, text "b") are
            // the same item but with different contents, so the row is rebound rather than removed
            // and inserted. A changed non-Review item fails both checks and becomes a remove plus
            // an insert.
            oldItem is Review && newItem is Review -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
