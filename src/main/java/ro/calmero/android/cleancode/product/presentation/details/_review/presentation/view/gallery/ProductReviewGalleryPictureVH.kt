/*
 * Holds one gallery picture. bind loads the item's url with Glide into the holder's root view,
 * which must be an ImageView or the cast fails. A white spinning progress circle shows until the
 * image arrives.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.gallery

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.GalleryItem

class ProductReviewGalleryPictureVH(
    view: View,
    val screenWidth: Int,
) : RecyclerView.ViewHolder(view) {

    /**
     * Created and started once per holder, then reused as the placeholder on every bind.
     */
    val loadingDrawable: Drawable = CircularProgressDrawable(view.context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        setColorFilter(Color.WHITE, PorterDuff.Mode.ADD)
        start()
    }

    fun bind(item: GalleryItem) {
        with(itemView as ImageView) {
            Glide.with(context)
                .load(item.url)
                .override(screenWidth, Target.SIZE_ORIGINAL)
                .placeholder(loadingDrawable)
                .into(this)
        }
    }

    companion object {
        val RES_LAYOUT_ID: Int = R.layout.item_product_review_gallery
    }
}
