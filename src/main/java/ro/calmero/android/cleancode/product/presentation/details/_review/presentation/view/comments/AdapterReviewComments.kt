/*
 * Lists a review's comments with one ReviewCommentVH per item, all inflated from
 * ReviewCommentVH.RES_ID with a single view type. Holders report taps as positions; the adapter
 * maps each position to that comment's userHash and passes it to the activity's callback.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewComment

class AdapterReviewComments(
    private val data: List<ProductReviewComment>,
    private val onClickUserFn: (userHash: String) -> Unit
) : RecyclerView.Adapter<ReviewCommentVH>() {

    private val onClickUserInnerFn: (itemPos: Int) -> Unit = { itemPos ->
        data[itemPos].userHash?.let {
            onClickUserFn(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewCommentVH =
        ReviewCommentVH(
            LayoutInflater.from(parent.context)
                .inflate(ReviewCommentVH.RES_ID, parent, false),
            onClickUserInnerFn
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ReviewCommentVH, position: Int) {
        holder.bind(data[position])
    }
}
