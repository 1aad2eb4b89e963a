/*
 * Backs a RecyclerView of pictures attached to a review, keeping ReviewPictureWrapper items in
 * data and placing an add-picture cell before them while isEditing is true. In that mode, adapter
 * position 0 is the add cell and each picture sits one position later. Every method that converts
 * between a list index and an adapter position therefore adds or subtracts extraItemCount. Upload
 * status, errors and public URLs reach a picture by matching its progressId, and the constructor's
 * click callbacks are handed to the view holders that raise them.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewPictureWrapper
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.AddReviewPictureEmptyVH
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.viewholder.AddReviewPictureVH

class AdapterAddReviewPictures(
    private val onClickAddPictureFn: () -> Unit,
    private val onClickDeletePictureFn: (Int, ReviewPictureWrapper) -> Unit,
    private val onClickPhotoFn: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<ReviewPictureWrapper> = ArrayList()
    private var isEditing: Boolean = true

    /**
     * Replaces all items and redraws the whole list; the add cell stays because it is not stored
     * in data.
     */
    fun setData(newData: List<ReviewPictureWrapper>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun addPicture(picture: ReviewPictureWrapper) {
        data.add(picture)
        notifyItemInserted(data.size)
    }

    /**
     * An unknown progressId does nothing. Otherwise the status is stored and only that row is
     * rebound with the UPDATE payload; for example, data index 2 becomes adapter position 3 while
     * editing.
     */
    fun progressChange(progressId: String, uploadStatus: UploadFileStatus, progress: Float) {
        val picture = data.firstOrNull { it.progressId == progressId }
        picture?.let {
            picture.uploadFileStatus = uploadStatus
            val index = data.indexOfFirst { it.progressId == progressId }
            notifyItemChanged(index + extraItemCount, Payloads.UPDATE)
        }
    }

    fun showProgressError(progressId: String) {
        val picture = data.firstOrNull { it.progressId == progressId }
        picture?.let {
            picture.uploadFileStatus = UploadFileStatus.UPLOAD_ERROR
            val index = data.indexOfFirst { it.progressId == progressId }
            // No payload is passed, so the row is fully rebound.
            notifyItemChanged(index + extraItemCount)
        }
    }

    fun updatePublicUrl(progressId: String, publicUrl: String) {
        val picture = data.firstOrNull { it.progressId == progressId }
        // Only the model changes; no rebind is requested, so the new URL shows up on the next bind
        // of that row.
        picture?.let { picture.picture.original = publicUrl }
    }

    /**
     * position is an adapter position: while editing, position 3 removes data[2].
     */
    fun deletePhoto(position: Int) {
        data.removeAt(position - extraItemCount)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_REVIEW_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(AddReviewPictureEmptyVH.RES_LAYOUT_ID, parent, false)
                AddReviewPictureEmptyVH(view, onClickAddPictureFn)
            }
            ITEM_REVIEW_PICTURE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(AddReviewPictureVH.RES_LAYOUT_ID, parent, false)
                AddReviewPictureVH(view, onClickDeletePictureFn, onClickPhotoFn)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * One extra row is added for the add cell while editing, so an empty list still shows one
     * item.
     */
    override fun getItemCount(): Int {
        return if (isEditing) {
            data.size + 1
        } else {
            data.size
        }
    }

    // While editing, the first position holds the "add picture" item
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && isEditing) {
            ITEM_REVIEW_EMPTY
        } else {
            ITEM_REVIEW_PICTURE
        }
    }

    /**
     * Offset between adapter positions and data indexes: 1 while editing, otherwise 0.
     */
    val extraItemCount: Int
        get() = if (isEditing) EXTRA_ITEM_COUNT else 0

    /**
     * The add cell holder receives no data; only picture holders are bound, after shifting the
     * position by extraItemCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is AddReviewPictureVH) {
            holder.bind(data[position - extraItemCount], payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddReviewPictureVH) {
            // Full binds use the same bind method with an empty payload list.
            holder.bind(data[position - extraItemCount], arrayListOf())
        }
    }

    enum class Payloads {
        UPDATE
    }

    companion object {
        private const val EXTRA_ITEM_COUNT = 1
        private const val ITEM_REVIEW_EMPTY = 0
        private const val ITEM_REVIEW_PICTURE = 1
    }
}
