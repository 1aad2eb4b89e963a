/*
 * A single table cell: a FrameLayout that inflates the cell layout into itself and shows the
 * string passed to bind.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ro.calmero.android.databinding.ViewSizeGuideCellBinding

class SizeGuideTableCellView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated cell views become children of this FrameLayout.
     */
    private val binding: ViewSizeGuideCellBinding =
        ViewSizeGuideCellBinding.inflate(LayoutInflater.from(ctx), this, true)

    fun bind(content: String) {
        binding.tvCell.text = content
    }
}
