/*
 * A single picture tile that inflates its own layout into itself when constructed. Calling bind
 * hands the given image address to Glide, which loads the image into the tile's image view.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide

import ro.calmero.android.databinding.ItemMicrositeNewCategoryPictureBinding

class MicrositeSectionGridPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMicrositeNewCategoryPictureBinding

    init {
        binding = ItemMicrositeNewCategoryPictureBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(imageUrl: String) {
        Glide
            .with(context)
            .load(imageUrl)
            .into(binding.ivMicrositeNewCategory)
    }
}
