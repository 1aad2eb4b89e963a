/*
 * A deprecated frame layout that renders a row of color sprite images. It inflates its layout once
 * at construction. Bind clears the sprite container, then for each sprite string it inflates an
 * image view, loads the image into it with Glide using an expand animation, and adds it to the
 * container.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

import ro.calmero.android.R

@Deprecated(
    message = "Use ProductListingFamilyColorsSprites"
)
class FashionColorSpritesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.include_fashion_color_sprites, this)
    }

    fun bind(colorSprites: List<String>) {
        findViewById<ViewGroup>(R.id.llSprites).apply {
            // Clearing first lets bind be called again without sprites from an earlier call
            // remaining.
            removeAllViews()
            colorSprites.forEach { sprite ->
                LayoutInflater.from(context)
                    .inflate(R.layout.fashion_color_sprite, this, false)
                    .let { it as AppCompatImageView }
                    .also {
                        Glide.with(it.context)
                            .load(sprite)
                            .transition(GenericTransitionOptions.with(R.anim.expand))
                            .into(it)
                    }
                    .also(::addView)
            }
        }
    }

}
