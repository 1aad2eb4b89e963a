/*
 * ViewHolder for one gallery image. bind loads the image through ProductImageUtil's Glide request,
 * with a spinning placeholder. It tags the row and image with a position-based transition name and
 * shows the play icon only for videos. Clicks and load completion are forwarded to the
 * GalleryImageListener. The content description is the image label followed by the 1-based
 * position, e.g. position 0 reads "… 1". The companion object picks which item layout the adapter
 * inflates.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.util.ProductImageUtil

class ProductDetailsGalleryImageVH(
    view: View,
    private val listener: GalleryImageListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Looks up the two views once per holder rather than on every bind.
     */
    val binding: ProductGalleryBinding = ProductGalleryBinding.bind(itemView)

    /**
     * One animated spinner per holder, started at once and reused as the Glide placeholder on each
     * bind.
     */
    val loadingDrawable: Drawable = CircularProgressDrawable(view.context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        setColorFilter(Color.WHITE, PorterDuff.Mode.ADD)
        start()
    }

    fun bind(productGalleryImage: ProductGalleryImage, position: Int) {
        // needed to animate transitions
        itemView.tag = "Transition" + position
        // Tag and transition name share one string, e.g. position 2 gives "Transition2" for both.
        ViewCompat.setTransitionName(binding.ivMainImage, "Transition" + position)

        ProductImageUtil.getDisplayGlide(productGalleryImage, itemView.context.applicationContext)
            .listener(object : RequestListener<Drawable> {
                // Failure and success both report onImageLoaded, so the listener hears about
                // completion either way. Returning false lets Glide go on with its default
                // handling of the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onImageLoaded()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onImageLoaded()
                    return false
                }
            })
            .placeholder(loadingDrawable)
            .into(binding.ivMainImage)

        binding.ivPlayVideo.visibility = (productGalleryImage.type == ProductGalleryImage.Type.VIDEO).toVisibility()
        // Throttled clicks on the whole row and plain clicks on the play icon both report the same
        // item, position and main image view.
        itemView.clicksWithThrottle().subscribe {
            listener.onItemClick(productGalleryImage, position, binding.ivMainImage)
        }
        binding.ivPlayVideo.setOnClickListener {
            listener.onItemClick(productGalleryImage, position, binding.ivMainImage)
        }
        //a11y
        itemView.contentDescription = itemView.context.getString(R.string.label_image) + " " + (position + 1)
    }

    /**
     * Implemented by the screen that owns the adapter; gets row clicks and image-load completions.
     */
    interface GalleryImageListener {
        fun onItemClick(item: ProductGalleryImage, position: Int, view: View)

        fun onImageLoaded()
    }

    companion object {
        private val RES_LAYOUT_ID_FULL_SCREEN = R.layout.item_product_details_gallery_image_full_screen
        private val RES_LAYOUT_ID_FASHION = R.layout.item_product_details_gallery_image_fashion
        private val RES_LAYOUT_ID_NEW_LAYOUT = R.layout.item_product_details_gallery_image_new_layout

        @LayoutRes
        fun getLayoutResId(fullScreen: Boolean, fashionMode: Boolean, fashionType: Boolean = false) = when {
            fullScreen -> RES_LAYOUT_ID_FULL_SCREEN
            fashionType -> RES_LAYOUT_ID_FASHION
            else -> RES_LAYOUT_ID_NEW_LAYOUT
        }
    }
}
