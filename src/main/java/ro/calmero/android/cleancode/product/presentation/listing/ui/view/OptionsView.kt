/*
 * Renders a product's option availability as vertical rows of text labels separated by a divider
 * drawable. One bind overload either shows a single generic options-available label or hides the
 * view. The other rebuilds the content from characteristics, inflating one row per characteristic
 * with a label for each of its products, or falls back to a styled placeholder label. Labels for
 * unavailable products are disabled.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.views.FontTextView

class OptionsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    init {
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ctx.getDrawableCompat(R.drawable.divider_listing_option_row)
        orientation = VERTICAL
    }

    /**
     * Visibility is changed only here; the overload below never touches it.
     */
    fun bind(visibleInListing: Boolean = false) {
        if (visibleInListing) {
            // The label is added directly to this layout rather than to an inflated row, and its
            // background is removed.
            removeAllViews()
            addOptionTextView(
                row = this,
                label = resources.getString(R.string.options_available),
                isAvailable = true,
                showNoBackground = true
            )
            isVisible = true
        } else {
            isVisible = false
        }
    }

    fun bind(characteristics: List<Characteristic>?, visibleInListing: Boolean = false) {
        removeAllViews()
        // Rows are built only when visibleInListing is true and the list is non-null; an empty
        // list leaves the view with no children.
        if (visibleInListing && characteristics != null) {
            addCharacteristicsRows(characteristics)
        } else {
            addSimpleOptionsTextView()
        }
    }

    private fun addSimpleOptionsTextView() {
        FontTextView(ContextThemeWrapper(context, R.style.Listing_Product_OptionsLabel_A))
            .also(::addView)
    }

    private fun addCharacteristicsRows(characteristics: List<Characteristic>) {
        characteristics
            .forEach { family ->
                val row = addNewCharacteristicsRow().findViewById<LinearLayout>(R.id.llItemListingOptionsParent)
                // A characteristic whose products list is null still gets an empty row.
                family.products?.forEach {
                    addOptionTextView(row, it.label.orEmpty(), it.isAvailable)
                }
            }
    }

    private fun addNewCharacteristicsRow(): View =
        LayoutInflater
            .from(context)
            .inflate(R.layout.item_options_product_listing, this, false)
            .apply(::addView)

    private fun addOptionTextView(
        row: LinearLayout,
        label: String,
        isAvailable: Boolean,
        showNoBackground: Boolean = false
    ) {
        FontTextView(ContextThemeWrapper(context, R.style.Listing_Product_OptionsLabel_B))
            .apply {
                text = label
                isEnabled = isAvailable
                // Explicit wrap-content params keep each label sized to its text inside the row.
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )

                if (showNoBackground) {
                    background = null
                }
            }
            .also(row::addView)
    }

}
