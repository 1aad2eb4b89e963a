/*
 * Shows a review author's avatar by loading the user's avatar URL with Glide into an image view.
 * The placeholder is a plain color drawable, and a text view of initials sits on top of it. A
 * request listener controls that text: it shows the initials when loading fails and hides them
 * when an image is ready. bind can be called again for a different user.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.databinding.ItemReviewUserAvatarBinding
import android.widget.FrameLayout

class ViewReviewUserAvatar @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(ctx, attrs, defStyle) {

    private val binding =
        ItemReviewUserAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(user: ProductReviewUser) {
        // bkColor is nullable; a user without one gets the secondary icon background color as the
        // placeholder fill.
        val fallbackDrawable =
            ColorDrawable(user.bkColor ?: context.getColorCompat(R.color.secondary_icon_background))

        Glide.with(context)
            .load(user.avatarUrl)
            .placeholder(fallbackDrawable)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The initials are shown over the placeholder color in place of a picture.
                    binding.tvAvatarInitials.visibility = View.VISIBLE
                    binding.tvAvatarInitials.text = user.initials

                    // Returning true tells Glide the failure is handled, so Glide does not call
                    // the target's own failure handling and no error drawable is applied to the
                    // image view.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // This resets the initials in case an earlier failed load on this view left
                    // them visible.
                    binding.tvAvatarInitials.visibility = View.GONE
                    // Returning false lets Glide put the loaded drawable into the image view as
                    // usual.
                    return false
                }

            })
            .into(binding.ivAvatar)
    }

}
