/*
 * Wraps an existing view in a frame that carries two flags, isRevolving and isAvailable. The flags
 * are fixed at construction and readable by callers.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ViewWalletChildMethod @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val isRevolving: Boolean = false,
    val isAvailable: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(
        context: Context,
        wrappedView: View,
        isRevolving: Boolean,
        isAvailable: Boolean
    ) : this(context, null, 0, isRevolving, isAvailable) {
        // Here the wrapped view becomes the frame's only child.
        this.addView(wrappedView)
    }
}
