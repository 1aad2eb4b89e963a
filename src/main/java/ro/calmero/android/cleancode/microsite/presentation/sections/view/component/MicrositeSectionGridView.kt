/*
 * Fills one microsite section card from a MicrositeSection. Each bind first resets the card, then
 * picks a layout from the number of image addresses: no picture with a centred title, one large
 * picture, or a grid of picture tiles. After that it sets the title and shows or hides the badge.
 * The constraint snapshot taken in init is the state that lets later binds restore the original
 * layout.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet

import ro.calmero.android.cleancode._common.constraint.constraintCenter
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSection
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.databinding.ItemMicrositeSectionsCategoryViewBinding

class MicrositeSectionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemMicrositeSectionsCategoryViewBinding
    /**
     * Holds a copy of the constraint layout's constraints as they were inflated.
     */
    private val layoutConstraints = ConstraintSet()

    init {
        binding = ItemMicrositeSectionsCategoryViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // This must run after inflation so the copy holds the layout's starting constraints and no
        // later changes.
        layoutConstraints.clone(binding.clMicrositeNewSections)
    }

    /**
     * Safe to call repeatedly on a reused view: the layout's constraints are put back and the grid
     * is emptied first, so a previous centring or tiles from a previous bind never carry over.
     */
    fun bind(item: MicrositeSection) {
        layoutConstraints.applyTo(binding.clMicrositeNewSections)
        binding.flMicrositeGridSections.removeAllViews()

        when (item.imagesUrl.size) {
            // With no images the single-image card is hidden and the title is centred in the
            // constraint layout. The grid has nothing in it, because bind emptied it above.
            0 -> {
                binding.cvSingleImage.hide()
                binding.clMicrositeNewSections.constraintCenter(
                    binding.tvMicrositeSectionsTitle
                )
            }
            // Exactly one image goes into the single-image card, and the grid is hidden.
            1 -> {
                binding.cvSingleImage.show()
                binding.flMicrositeGridSections.hide()
                ProductImageUtil.load(binding.ivSingleImage, item.imagesUrl.firstOrNull() ?: "")
            }
            else -> {
                binding.cvSingleImage.hide()
                binding.flMicrositeGridSections.show()
                for (imageUrl in item.imagesUrl) {
                    val picture = MicrositeSectionGridPictureView(context)
                    picture.bind(imageUrl)
                    binding.flMicrositeGridSections.addView(picture)
                }
            }
        }
        // Whitespace at either end of the title is removed before display.
        binding.tvMicrositeSectionsTitle.text = item.title.trim()

        binding.tvMicrositeBadge.run {
            // A null or empty badge title sets the badge to GONE, so it takes no space. Any other
            // value becomes the badge text and makes the badge visible.
            item.badgeTitle.takeIf { !it.isNullOrEmpty() }?.let {
                text = it
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }
}
