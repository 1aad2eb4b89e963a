/*
 * Wraps a ViewPaymentWalletCardHolder child in a FrameLayout that gives itself full-width,
 * wrap-content LinearLayout params, so it expects a LinearLayout parent.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

class ViewPaymentWalletCardHolder @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each call adds another child, and a view that already has a parent makes addView throw.
     */
    fun bind(cardsView: ViewCheckoutPaymentCards) {
        addView(cardsView)
    }
}
