/*
 * Shows one picked review picture with a delete button and an upload error marker. A full bind
 * loads the small image with Glide, sets the click listeners and shows the error icon that matches
 * the upload status. A bind carrying a payload skips the image and listeners. When the first
 * payload is UPDATE it only refreshes the error icon.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.AdapterAddReviewPictures
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.UploadFileStatus
import ro.calmero.android.databinding.ItemPictureReviewBinding

class AddReviewPictureVH(
    view: View,
    private val onClickDeletePictureFn: (deletePosition: Int, wrapper: ReviewPictureWrapper) -> Unit,
    private val onClickPhotoFn: (Int) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemPictureReviewBinding.bind(view)

    fun bind(
        item: ReviewPictureWrapper,
        payloads: List<Any>,
    ) {
        // Any non-empty payload list returns early, so payloads other than UPDATE change nothing
        // and do not reload the image.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == AdapterAddReviewPictures.Payloads.UPDATE) {
                updateFileStatus(item)
            }
            return
        }

        setReviewPhoto(item)
        // adapterPosition is read when the click happens, not when the row is bound, so the
        // callback gets the row's position at click time even if rows moved after binding.
        binding.ibDeletePhoto.setOnClickListener { onClickDeletePictureFn(adapterPosition, item) }
        itemView.setOnClickListener { onClickPhotoFn(adapterPosition) }
        updateFileStatus(item)
    }

    private fun updateFileStatus(item: ReviewPictureWrapper) {
        // The error icon shows only for UPLOAD_ERROR. In-progress, completed and any other status
        // hide it.
        when (item.uploadFileStatus) {
            UploadFileStatus.UPLOAD_IN_PROGRESS,
            UploadFileStatus.UPLOAD_COMPLETED,
            -> binding.ivError.isVisible = false

            UploadFileStatus.UPLOAD_ERROR -> binding.ivError.isVisible = true
            else -> binding.ivError.isVisible = false
        }
    }

    private fun setReviewPhoto(item: ReviewPictureWrapper) {
        Glide.with(itemView.context)
            .load(item.picture.small)
            .into(binding.ivReviewPicture)
    }

    companion object {
        val RES_LAYOUT_ID: Int = R.layout.item_picture_review
    }
}
