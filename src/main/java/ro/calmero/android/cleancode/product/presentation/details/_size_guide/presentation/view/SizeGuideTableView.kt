/*
 * Renders a SizeGuideTable as a titled TableLayout. bind sets the title, clears tlSizeGuide, then
 * adds the tHead row and one row per body entry. createTableRow turns each list of strings into a
 * TableRow of SizeGuideTableCellView cells. Rows can differ in length, because each row gets
 * exactly as many cells as its list has strings.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableRow

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideTable
import ro.calmero.android.databinding.ViewSizeGuideTableBinding

class SizeGuideTableView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    private val binding: ViewSizeGuideTableBinding =
        ViewSizeGuideTableBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Existing rows are cleared before the header and body rows are added, so repeated calls rebuild the table.
     */
    fun bind(table: SizeGuideTable) {
        binding.tvTitle.text = table.title
        binding.tlSizeGuide.removeAllViews()
        binding.tlSizeGuide.addView(createTableRow(table.tHead))
        // Even body indexes get the gray rounded background, so rows 0, 2 and 4 are shaded while 1
        // and 3 stay plain. The header row is never shaded.
        table.body.forEachIndexed { index, rowData ->
            val backgroundColor = if (index % 2 == 0) {
                R.drawable.rounded_gray_rectangle_8dp
            } else null
            binding.tlSizeGuide.addView(createTableRow(rowData, backgroundColor))
        }
    }

    private fun createTableRow(rowItems: List<String>, @DrawableRes background: Int? = null) = TableRow(binding.root.context).apply {
        // A null background leaves the row's default background untouched.
        background?.let(::setBackgroundResource)
        rowItems.forEach { item ->
            addView(SizeGuideTableCellView(binding.root.context).apply { bind(item) })
        }
    }
}
