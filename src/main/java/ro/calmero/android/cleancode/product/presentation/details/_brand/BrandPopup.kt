/*
 * Shows a floating message naming the brand above an anchor view and reports when it closes.
 * Construction builds and measures the content, posts a ten-second auto-dismiss on the main
 * thread, then wires the dismiss listener. show() uses the measured size to place the popup. Every
 * way of closing it (a tap on the text, a touch outside, the timer or dismiss()) ends in
 * onDismiss.
 */
package ro.calmero.android.cleancode.product.presentation.details._brand

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.squareup.phrase.Phrase

import ro.calmero.android.R

class BrandPopup(
    private val context: Context,
    private val anchorView: View,
    private val brandName: String
) {
    /**
     * Set by the caller and invoked from the popup's dismiss listener, whatever closed the popup.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Guards show() so the popup is placed at most once.
     */
    private var hasBeenDisplayed: Boolean = false

    private lateinit var popup: PopupWindow

    /**
     * Order matters: popup is lateinit, so createPopup must run before the timer and the listener
     * touch it.
     */
    init {
        createPopup()
        startTimer()
        handleListeners()
    }

    private fun createPopup() {
        popup = PopupWindow(context)
        popup.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.product_details_brand_popup, null)
        layout.findViewById<TextView>(R.id.tvDetails)
            .apply {
                text = Phrase.from(context, R.string.product_details_brand_popup)
                    .put("brand_name", brandName)
                    .format()
            }
            .setOnClickListener { popup.dismiss() }
        // Measuring with unspecified specs gives the content its natural size, which show() reads
        // before the popup has ever been laid out.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popup.apply {
            contentView = layout
        }
    }

    /**
     * The countdown starts at construction, not at show(), so a popup shown late stays up for less
     * than the full duration.
     */
    private fun startTimer() {
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    popup.dismiss()
                },
                popupDuration
            )
    }

    private fun handleListeners() {
        popup.setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    fun show() {
        if (!hasBeenDisplayed) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val popupMeasuredWidth = popup.contentView.measuredWidth
            val popupMeasuredHeight = popup.contentView.measuredHeight
            val size = Size(popupMeasuredWidth, popupMeasuredHeight)
            // Place the popup above the anchor, leaving a third of its height as a gap
            val y = location[1] - (size.height + size.height / 3)
            popup.showAtLocation(anchorView, Gravity.TOP, 0, y)
        }
        // Set outside the if, so after the first show() every later call is skipped.
        hasBeenDisplayed = true
    }

    fun dismiss() {
        popup.dismiss()
    }

    companion object {
        /**
         * Milliseconds, so the popup closes itself ten seconds after it is constructed.
         */
        private const val popupDuration = 10000L
    }
}
