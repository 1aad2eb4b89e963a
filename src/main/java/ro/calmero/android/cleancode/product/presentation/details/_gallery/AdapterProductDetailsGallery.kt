/*
 * RecyclerView adapter that keeps its own list of gallery images and builds one
 * ProductDetailsGalleryImageVH per row. The holders all share the same listener. The layout for
 * each holder is picked at creation from fullScreenMode and the mutable fashionType flag. setData
 * replaces the whole list and redraws every row.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage

class AdapterProductDetailsGallery(
    private val listener: ProductDetailsGalleryImageVH.GalleryImageListener,
    private val fullScreenMode: Boolean = false,
    private val fashionMode: Boolean = false
) : RecyclerView.Adapter<ProductDetailsGalleryImageVH>() {
    /**
     * Filled by copying in setData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val data: MutableList<ProductGalleryImage> = mutableListOf()
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    var fashionType: Boolean = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<ProductGalleryImage>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position falls back to index 0, e.g. position 5 with three items returns the
     * first image; an empty list still throws.
     */
    fun getItem(position: Int): ProductGalleryImage =
        data[position.takeIf { it in data.indices } ?: 0]

    override fun getItemCount(): Int =
        data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsGalleryImageVH =
        ProductDetailsGalleryImageVH(
            view = LayoutInflater
                .from(parent.context)
                .inflate(
                    ProductDetailsGalleryImageVH.getLayoutResId(
                        fullScreen = fullScreenMode,
                        fashionMode = fashionMode,
                        fashionType = fashionType
                    ),
                    parent,
                    false
                ),
            listener = listener
        )

    /**
     * Unlike getItem, this indexes data directly with no fallback.
     */
    override fun onBindViewHolder(holder: ProductDetailsGalleryImageVH, position: Int) =
        holder.bind(data[position], position)
}
