package ro.calmero.android.cleancode._common.view

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads images with Glide for places that need the drawable itself rather than an ImageView.
 */
object GlideHelper {

    /**
     * Loads [url] and hands the drawable to [onDrawableReady] once it is ready; nothing is called
     * when the load fails.
     */
    @JvmStatic
    fun getDrawableWithUrl(context: Context, url: String, onDrawableReady: (Drawable) -> Unit) {
        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onDrawableReady(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }
}
