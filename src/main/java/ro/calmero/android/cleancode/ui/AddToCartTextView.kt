/*
 * Styles an add-to-cart text view's background and text color from two caller flags plus a
 * remote-config boolean. The boolean is read once, when the view is constructed. Callers call bind
 * whenever purchase or background state changes; it selects one drawable/color pair and applies
 * both.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat

class AddToCartTextView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(ctx, attrs, defStyle) {
    /**
     * Read once per instance, so a config change reaches only views created afterwards.
     */
    private val isBfLayoutEnabled: Boolean =
            RemoteConfigInjection
                    .provideRemoteConfigAdapter()
                    .getBoolean("is_add_to_cart_bf_layout_enabled")

    fun bind(hasBeenBought: Boolean = false, shouldDisplayBlackBackground: Boolean = false) {
        setupTextAndBackground(hasBeenBought, shouldDisplayBlackBackground)
    }

    private fun setupTextAndBackground(hasBeenBought: Boolean, shouldDisplayBlackBackground: Boolean) {
        // Branch order matters: the bought state wins over the black background, and the black
        // background applies only when the BF layout is enabled. For example, bought with the flag
        // off gives the "by again" gradient and white text. A black background with the flag off
        // falls through to the default pair.
        val (backgroundRes: Int, textColorRes: Int) = when {
            hasBeenBought && isBfLayoutEnabled -> Pair(
                R.drawable.round_rectangle_black_8dp,
                R.color.white
            )
            hasBeenBought -> Pair(
                R.drawable.add_to_cart_by_againn_round_rectangle_gradient,
                R.color.white
            )
            shouldDisplayBlackBackground && isBfLayoutEnabled  -> Pair(
                R.drawable.round_rectangle_black_8dp,
                R.color.white
            )
            isBfLayoutEnabled -> Pair(
                R.drawable.add_to_cart_round_rectangle_gradient,
                R.color.add_to_cart_text_bf_state
            )
            else -> Pair(
                R.drawable.add_to_cart_round_rectangle_gradient,
                R.color.add_to_cart_text_default_state
            )
        }

        background = context.getDrawableCompat(backgroundRes)
        // Loading a color state list lets selector color resources keep their state-dependent
        // colors.
        setTextColor(ContextCompat.getColorStateList(context, textColorRes))
    }
}
