/*
 * Shows one review picture in a RecyclerView cell. Adapter position 0 loads the big picture URL
 * with Glide, and every other position loads the small one. A tap on the image passes the holder's
 * adapter position to the adapter's callback. The companion maps view type 0 to the big layout and
 * any other type to the regular layout.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture

class ViewProductReviewsVH(private val view: View, private val onReviewClick: (itemPos: Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    init {
        view.findViewById<ImageView>(R.id.ivReviewPicture).setOnClickListener {
            // adapterPosition is read when the tap happens, not when the holder is created, so the
            // callback gets the current position; RecyclerView reports NO_POSITION (-1) while the
            // item is being removed or laid out again.
            onReviewClick(adapterPosition)
        }
    }

    fun bind(data: ReviewPicture) {
        val pictureUrl = when (adapterPosition) {
            0 -> data.big
            else -> data.small
        }
        Glide.with(itemView.context).load(pictureUrl).into(view.findViewById<ImageView>(R.id.ivReviewPicture))
    }

    companion object {
        const val viewTypeBig: Int = 0
        const val viewTypeRegular: Int = 1

        private val regularLayoutResId = R.layout.item_review_picture
        private val bigLayoutResId = R.layout.item_review_picture_big

        fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                0 -> bigLayoutResId
                else -> regularLayoutResId
            }
        }
    }
}
