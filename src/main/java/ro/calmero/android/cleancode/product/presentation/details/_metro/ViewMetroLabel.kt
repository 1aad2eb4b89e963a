/*
 * Text view that labels a bundle with its multiplier, such as "4X", from either of two bundle
 * types, and hides itself when given no bundle.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.holders.BundleInfo
import ro.calmero.android.holders.bundles.BundleFirst

class ViewMetroLabel @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Product_Metro_Multiplier
) : AppCompatTextView(ctx, attrs, defStyleAttr) {

    /**
     * Needs flags.displayAsMetro to be true and multiplier above 1; otherwise setTextAndVisibility
     * gets null.
     */
    fun bind(data: BundleFirst?) {
        data?.let { bF ->
            bF.takeIf { it.flags?.displayAsMetro == true && it.multiplier > 1 }
                ?.let { "${it.multiplier}X" }
                .let(this::setTextAndVisibility)
        } ?: run {
            hide()
        }
    }

    /**
     * Unlike the BundleFirst overload, this checks hasMultiplier instead of a metro flag; a null
     * bundle calls hide().
     */
    fun bind(data: BundleInfo?) {
        data?.let { bF ->
            bF.takeIf { it.hasMultiplier && it.multiplier > 1 }
                ?.let { "${it.multiplier}X" }
                .let(this::setTextAndVisibility)
        } ?: run {
            hide()
        }
    }
}
