/*
 * A card that shows a category name and calls a listener when the name is tapped. The tap area is
 * larger than the text. bind() takes a SearchInCategoryModel and writes its Category into the
 * inflated layout. Properties are set up in the order they are declared, so the margin and binding
 * exist before any constructor body or bind call runs.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.expandViewHitAreaBy
import ro.calmero.android.databinding.IncludeProductSearchInCategoryBinding
import ro.calmero.android.holders.Category

class ViewProductSearchInCategory : CardView {

    /**
     * The margin is read once, when the card is built, and is used for all four sides of the
     * enlarged tap area.
     */
    private val categoryNameExtraBounds =
        context.resources.getDimensionPixelSize(R.dimen.small_button_increase_area_margins)
    private val binding: IncludeProductSearchInCategoryBinding =
        IncludeProductSearchInCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    private var categoryCallback: OnCategoryListener? = null

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    )

    /**
     * The single-argument constructor goes through the two-argument one with null attributes.
     */
    constructor(ctx: Context) : this(ctx, null)

    fun setCategoryListener(categoryListener: OnCategoryListener?) {
        categoryCallback = categoryListener
    }

    fun bind(data: SearchInCategoryModel) {
        bindCategoryName(data.category)
    }

    private fun bindCategoryName(category: Category) = with(binding) {
        tvSearchInCategoryName.text = category.name
        // The click lambda holds on to this category and reads categoryCallback only when the
        // click happens, so a listener set later still gets the call.
        tvSearchInCategoryName.setOnClickListener { categoryCallback?.onCategoryClicked(category) }
        // The name's tap area is grown by the same margin on every side, and this card is passed
        // as the last argument.
        tvSearchInCategoryName.expandViewHitAreaBy(
            categoryNameExtraBounds, categoryNameExtraBounds,
            categoryNameExtraBounds, categoryNameExtraBounds, this@ViewProductSearchInCategory
        )
    }

    interface OnCategoryListener {
        fun onCategoryClicked(category: Category)
    }

    data class SearchInCategoryModel(val category: Category)
}
