/*
 * A favourite toggle for listing items: a frame around an animated view that gets its theme once
 * at init. bind sets visibility and the selected state. Every visibility change stops the
 * animation and rewinds it. Every click plays the animation before normal click handling.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setupATFTheme
import ro.calmero.android.cleancode._common.extensions.toggleSelection
import ro.calmero.android.databinding.ListingAddToFavoriteViewBinding

class ListingAddToFavoriteView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    private val binding = ListingAddToFavoriteViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.customAddToFavoriteProductView) {
            setupATFTheme()
        }
    }

    /**
     * Stopping and rewinding to frame 0 on each visibility change keeps a reused view from showing
     * a leftover animation state.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        with(binding.customAddToFavoriteProductView) {
            cancelAnimation()
            frame = 0 // reset animation
        }
    }

    /**
     * setVisibility rewinds to frame 0 first. The view is then parked on frame 1 and
     * toggleSelection applies the favourite state on top of that.
     */
    fun bind(isFavorite: Boolean, display: Boolean) {
        setVisibility(if (display) VISIBLE else GONE)
        with(binding.customAddToFavoriteProductView) {
            cancelAnimation()
            frame = 1
            toggleSelection(isFavorite)
        }
    }

    /**
     * Unlike the add-to-cart view, there is no flag here, so the animation plays on every click.
     */
    override fun performClick(): Boolean {
        with(binding) {
            customAddToFavoriteProductView.playAnimation()
        }
        return super.performClick()
    }
}
