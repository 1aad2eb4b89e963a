/*
 * Shows a review's pictures in a RecyclerView, keeping its own list, which setData replaces
 * wholesale and rebinds with notifyDataSetChanged. Every holder gets the same inner click lambda,
 * which forwards the adapter's list together with the clicked index, so the receiver gets the full
 * set and which picture was tapped.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPicture
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.ReviewPictureVH

class AdapterReviewPicturesListing(
    private val onClickPictureFn: ((pictures: List<ReviewPicture>, i: Int) -> Unit),
) : RecyclerView.Adapter<ReviewPictureVH>() {

    private val data: MutableList<ReviewPicture> = mutableListOf()

    /**
     * The list passed on is the adapter's own, not a copy, so it reflects any later setData.
     */
    private val onClickPictureInnerFn: ((i: Int) -> Unit) = { position ->
        onClickPictureFn.invoke(data, position)
    }

    fun setData(newData: MutableList<ReviewPicture>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewPictureVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(ReviewPictureVH.RES_LAYOUT_ID, parent, false)

        return ReviewPictureVH(view, onClickPictureInnerFn)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ReviewPictureVH, position: Int) {
        holder.bind(data[position], position)
    }
}
