/*
 * Draws one progress bar per story segment and animates the current one over a set time. bind
 * creates the bars, resetForPosition fills earlier bars and empties the rest, and startProgress
 * builds the single shared animator for one bar. stop, pause and resume all act on that animator.
 * End and halfway callbacks are attached either in startProgress when autoStart is set or later
 * through resume, and each end handler removes the listeners before calling back.
 */
package ro.calmero.android.cleancode.stories.presentation.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.removeAllAndUpdateListeners

class StoriesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Progress value of a full bar; each animation runs across this many units.
         */
        private const val MAX_PROGRESS = 1000
    }

    /**
     * Animator of the bar now playing; each startProgress call replaces it.
     */
    private var animator: ObjectAnimator? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.divider_4dp)
    }

    fun bind(count: Int) {
        // Old bars are dropped first, so calling bind again yields exactly count bars.
        removeAllViews()
        for (i in 0 until count) {
            LayoutInflater.from(context).inflate(R.layout.story_progress_bar, this)
        }
    }

    fun resetForPosition(position: Int) {
        // Listeners are removed before end() because ending jumps to the final value and would
        // otherwise fire onEnd and the halfway callback.
        animator?.removeAllAndUpdateListeners()
        animator?.end()
        repeat(childCount) { index ->
            (getChildAt(index) as? ProgressBar)?.run {
                // For position 2 with four bars, progress becomes 1000, 1000, 0, 0.
                progress = if (index < position) {
                    MAX_PROGRESS
                } else {
                    0
                }
            }
        }
    }

    fun startProgress(
        position: Int,
        timeout: Long,
        autoStart: Boolean,
        onEnd: () -> Unit,
        onHalfWayThrough: () -> Unit
    ) {
        (getChildAt(position) as? ProgressBar)?.run {
            // The start and end values are captured when the animator is built, before progress is
            // set to 0 below; for a bar at 0 it runs from 0 to 1000 over timeout milliseconds.
            animator = ObjectAnimator.ofInt(
                this,
                "progress",
                progress,
                progress + MAX_PROGRESS
            ).apply {
                interpolator = LinearInterpolator()
                duration = timeout
                // Without autoStart no listeners are attached here, so resume must be called later
                // to add them and start the animation.
                if (autoStart) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Listeners are cleared before onEnd runs, so a later end() on this
                            // animator cannot call back a second time.
                            this@apply.removeAllAndUpdateListeners()
                            onEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            if (animation.animatedFraction >= 0.5f) {
                                onHalfWayThrough()
                                // Removing itself limits onHalfWayThrough to a single call per
                                // animation.
                                removeUpdateListener(this)
                            }
                        }
                    })
                }
            }
            progress = 0
            if (autoStart) {
                animator?.start()
            }
        }
    }

    fun stop() {
        animator?.removeAllAndUpdateListeners()
        animator?.end()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume(onEnd: (() -> Unit)? = null, onHalfWayThrough: (() -> Unit)? = null) {
        onEnd?.let {
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animator?.removeAllAndUpdateListeners()
                    it.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        onHalfWayThrough?.let {
            animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    if (animation.animatedFraction >= 0.5f) {
                        it()
                        animator?.removeUpdateListener(this)
                    }
                }
            })
        }
        // An animator that was started and then paused is resumed. One that was never started, as
        // when autoStart was off, is started here.
        if (animator?.isStarted.normalize()) {
            animator?.resume()
        } else {
            animator?.start()
        }
    }

}
