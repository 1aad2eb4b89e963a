/*
 * A clickable text span with a switchable underline whose click runs an optional callback; with no
 * callback, a click does nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(
    private val underlineText: Boolean = false,
    private val onSpanClickFn: ((View) -> Unit)? = null
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after the super call so it replaces the underline state ClickableSpan applies by
        // default.
        ds.isUnderlineText = underlineText
    }

    override fun onClick(widget: View) {
        onSpanClickFn?.invoke(widget)
    }
}
