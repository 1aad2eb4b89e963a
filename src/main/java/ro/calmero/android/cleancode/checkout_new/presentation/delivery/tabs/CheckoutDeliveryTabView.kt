/*
 * Renders one delivery tab by inflating a title, icon and badge layout and binding them to a
 * delivery item type. Colours and icons come from selected-state lists, so the view follows its
 * tab's selected state with no extra code. The badge is shown or hidden on its own through
 * toggleBadgeVisibility.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType

class CheckoutDeliveryTabView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.include_checkout_delivery_tab, this)
    }

    fun bind(tab: CheckoutDeliveryItemType) {
        val unselectedColor = context.getColorCompat(R.color.primary_icon_background)
        // The selected state comes first because state lists use the first matching entry. The
        // empty state array then matches every other case and gives the unselected colour.
        val colorStates = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            ),
            intArrayOf(
                context.getColorCompat(tab.selectionColorResId),
                unselectedColor,
            )
        )
        val imageStates = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                context.getDrawableCompat(tab.selectedIconResId)
            )
            // Only the unselected icon is tinted, and the selected icon keeps its own drawable
            // colours.
            addState(
                intArrayOf(),
                context.getDrawableCompat(tab.iconResId)?.apply {
                    setTint(unselectedColor)
                }
            )
        }

        findViewById<AppCompatTextView>(R.id.tvTitle)
            .apply {
                text = context.getString(tab.titleResId)
                setTextColor(colorStates)
            }

        findViewById<AppCompatImageView>(R.id.ivIcon)
            .apply {
                setImageDrawable(imageStates)
            }
    }

    fun toggleBadgeVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes up no space.
        findViewById<View>(R.id.ivBadge).visibility = if (show) View.VISIBLE else View.GONE
    }
}
