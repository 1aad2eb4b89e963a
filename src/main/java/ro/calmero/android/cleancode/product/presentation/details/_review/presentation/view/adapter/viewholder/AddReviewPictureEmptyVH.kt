/*
 * Row that starts adding a picture: a tap anywhere on the item calls the supplied callback.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R

class AddReviewPictureEmptyVH(
    view: View,
    private val onClickAddPictureFn: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * The listener is set once, here, because this holder has no bind step.
     */
    init {
        itemView.setOnClickListener { onClickAddPictureFn.invoke() }
    }

    companion object {
        val RES_LAYOUT_ID: Int = R.layout.item_add_picture_review
    }
}
