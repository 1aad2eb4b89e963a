/*
 * Hand-written holder for the gallery row's two views. bind finds them by id in the given view.
 * Both ids must be present in the inflated layout, because the properties are non-null.
 */
package ro.calmero.android.cleancode.product.presentation.details._gallery

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import ro.calmero.android.R

class ProductGalleryBinding(
    val ivMainImage: ImageView,
    val ivPlayVideo: AppCompatImageView
) {

    companion object {
        fun bind(view: View) = ProductGalleryBinding(
            ivMainImage = view.findViewById<ImageView>(R.id.ivMainImage),
            ivPlayVideo = view.findViewById<AppCompatImageView>(R.id.ivPlayVideo)
        )
    }
}
