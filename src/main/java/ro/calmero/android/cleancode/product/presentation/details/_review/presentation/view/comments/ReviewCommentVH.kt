/*
 * Shows one review comment row by putting a ProductReviewComment's content, date and user name
 * into the bound views. Throttled taps on the user name go to the owner as the holder's current
 * adapter position through onClickUserFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.comments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewComment
import ro.calmero.android.databinding.ItemReviewCommentBinding

class ReviewCommentVH(
    view: View,
    private val onClickUserFn: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID = R.layout.item_review_comment
    }

    /**
     * Bound once per holder from the given view, so later bind() calls only replace text.
     */
    private val binding = ItemReviewCommentBinding.bind(view)

    init {
        binding.tvCommentUser.clicksWithThrottle().subscribe {
            // adapterPosition can be NO_POSITION while the holder is being detached or rebound,
            // and such taps are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onClickUserFn(position)
            }
        }
    }

    /**
     * Runs on every rebind and only sets text, so the click subscription made in init stays in
     * place and reads the position at tap time.
     */
    fun bind(item: ProductReviewComment) {
        item.apply {
            binding.tvCommentContent.text = content
            binding.tvCommentDate.text = date
            binding.tvCommentUser.text = userName
        }
    }
}
