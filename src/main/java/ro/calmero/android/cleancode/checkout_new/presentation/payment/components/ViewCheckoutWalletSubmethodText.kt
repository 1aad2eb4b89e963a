/*
 * Wraps the inflated wallet submethod label layout in a FrameLayout, so callers set its one label
 * through bind after the view is constructed.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.databinding.IncludeWalletSubmethodTextBinding

class ViewCheckoutWalletSubmethodText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding = IncludeWalletSubmethodTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Passes the possibly null text to setTextAndVisibility, which sets both the label's content
     * and its visibility.
     */
    fun bind(text: String?) {
        binding.tvWalletMethodLabel.setTextAndVisibility(text)
    }
}
