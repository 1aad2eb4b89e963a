/*
 * Lottie view that stops a running animation whenever visibility changes, whether the view is
 * hidden or shown again.
 */
package ro.calmero.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.lottie.LottieAnimationView

/** [LottieAnimationView] that cancels a running animation whenever its visibility changes. */
class LottieAnimationVisibilityFixed @JvmOverloads constructor
    (context: Context,
     attrs: AttributeSet? = null,
     defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // The superclass handles the change first; cancelling happens only when an animation is
        // running.
        super.onVisibilityChanged(changedView, visibility)
        if (isAnimating) {
            cancelAnimation()
        }
    }
}
