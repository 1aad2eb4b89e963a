/*
 * Shows a small popup with the given message over the receiver view. It inflates the popup layout,
 * puts the message in its text view and measures it, then places the window at the view's screen
 * position. Tapping the message dismisses the popup, and so does touching outside it.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import ro.calmero.android.R

fun View.displayTooltip(message: String) {
    val popup = PopupWindow(context)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Being both outside-touchable and focusable lets a touch outside the popup dismiss it.
    popup.isOutsideTouchable = true
    popup.isFocusable = true

    val inflater = LayoutInflater.from(context)
    val layout = inflater.inflate(R.layout.view_popup_review_client, null).also {
        it
            .findViewById<TextView>(R.id.tvMessage)
            .apply {
                text = message
                setOnClickListener {
                    popup.dismiss()
                }
            }
    }

    layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    popup.contentView = layout

    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val anchorXY = Size(measuredWidth, measuredHeight)

    // The y offset is the view's top plus half its height. For example, a view at y=300 with
    // height 80 puts the popup's top at 340.
    popup.showAtLocation(this, Gravity.TOP, location[0], location[1] + anchorXY.height / 2)
}
