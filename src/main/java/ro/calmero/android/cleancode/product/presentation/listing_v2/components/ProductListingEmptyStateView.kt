/*
 * Shows an empty-state header and label, centered in a vertical layout with 16dp padding. It hides
 * itself when all three strings of the bound Triple are null or empty.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.Triple
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveView
import ro.calmero.android.databinding.IncludeProductListingEmptyStateBinding

class ProductListingEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), LiveView<Triple<String?, String?, String?>> {

    private val binding: IncludeProductListingEmptyStateBinding

    init {
        inflate(context, R.layout.include_product_listing_empty_state, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        16.toPx().also { setPadding(it, it, it, it) }

        binding = IncludeProductListingEmptyStateBinding.bind(this)
    }

    override fun bind(data: Triple<String?, String?, String?>) {
        // For example, (null, "", null) gives GONE and ("No results", null, null) gives VISIBLE.
        // The third value only affects this check and is not written to any view.
        val isVisible =
            !(data.first.isNullOrEmpty() && data.second.isNullOrEmpty() && data.third.isNullOrEmpty())

        // apply visibility
        visibility = if (isVisible) View.VISIBLE else View.GONE

        // Each text view gets its string through setTextAndVisibility, separately from the
        // container's own visibility.
        binding.tvHeader.setTextAndVisibility(data.first)
        binding.tvLabel.setTextAndVisibility(data.second)
    }

}
