/*
 * Shows review pictures in a RecyclerView whose first row uses a different view type from the
 * rest, with the layout for each type chosen by the holder's getLayoutResId. updateItems swaps in
 * a new list and lets DiffUtil send only the changes, and each holder reports clicks through the
 * position callback passed to the constructor.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ViewProductReviewsVH

class ViewProductReviewsAdapter(
    private val onReviewPictureClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<ViewProductReviewsVH>() {

    private val items: MutableList<ReviewPicture> = mutableListOf()

    fun updateItems(newItems: List<ReviewPicture>) {
        // snapshot of the current items, taken before they are replaced
        val diffUtil = ReviewPicturesDiffCallback(newItems, items.toList())
        // Clearing here leaves the diff intact, because the callback was given a separate copy of
        // the old contents.
        items.clear()
        items.addAll(newItems)

        DiffUtil.calculateDiff(diffUtil).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewProductReviewsVH {
        val layout = ViewProductReviewsVH.getLayoutResId(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return ViewProductReviewsVH(view, onReviewPictureClick)
    }

    override fun onBindViewHolder(holder: ViewProductReviewsVH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: three pictures give view types 0, 1, 1, so only the first row is created with the
     * type-0 layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }

        return 1
    }
}
