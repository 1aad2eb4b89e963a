/*
 * Holds one review picture cell in a RecyclerView: bind loads the picture's small image into the
 * cell through Glide and makes the whole cell report a position when tapped.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture

class ReviewPictureVH(view: View, private val onClickPictureFn: (position: Int) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind(item: ReviewPicture, position: Int) {
        itemView.apply {
            Glide.with(itemView.context)
                .load(item.small)
                .into(findViewById<ImageView>(R.id.ivReviewPicture))

            // The callback gets the position handed to bind at bind time, not one read when the
            // tap happens.
            setOnClickListener { onClickPictureFn(position) }
        }
    }

    companion object {
        val RES_LAYOUT_ID = R.layout.item_review_picture
    }
}
