/*
 * A fixed "options available" label that bind shows or hides depending on whether any family
 * characteristics exist; the list's contents are never read.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R

class ProductListingFamilyCharacteristicsAvailableView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(ctx, attrs, defStyleAttr) {

    init {
        setText(R.string.options_available)
    }

    fun bind(familyCharacteristics: List<List<String>>?) {
        // A null list and an empty list both give GONE, so the label takes no layout space.
        visibility = if (familyCharacteristics.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
