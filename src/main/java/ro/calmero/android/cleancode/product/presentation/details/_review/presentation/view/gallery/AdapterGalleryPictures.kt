/*
 * Binds each GalleryItem in a mutable list to a picture holder sized to the screen width. The list
 * is public so the gallery activity can read what remains after deletions.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.GalleryItem

class AdapterGalleryPictures(
    val data: MutableList<GalleryItem>,
    private val screenWidth: Int,
) : RecyclerView.Adapter<ProductReviewGalleryPictureVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductReviewGalleryPictureVH(
        LayoutInflater.from(parent.context).inflate(ProductReviewGalleryPictureVH.RES_LAYOUT_ID, parent, false),
        screenWidth,
    )

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ProductReviewGalleryPictureVH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * The position must be within data, or removeAt throws. Removing index 1 of 3 shifts the old
     * index 2 to index 1.
     */
    fun deleteItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
