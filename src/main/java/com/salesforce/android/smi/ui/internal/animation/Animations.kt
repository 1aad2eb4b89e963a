package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** The transitions of the chat screens; durations and delays in milliseconds. */
internal object Animations {
    private const val DEFAULT_DURATION = 300

    /** Slides in from the right edge. */
    fun enterFromRight(durationMillis: Int = DEFAULT_DURATION): EnterTransition =
        slideInHorizontally(animationSpec = tween(durationMillis)) { fullWidth -> fullWidth }

    /** Slides out past the right edge. */
    fun exitToRight(durationMillis: Int = DEFAULT_DURATION): ExitTransition =
        slideOutHorizontally(animationSpec = tween(durationMillis)) { fullWidth -> fullWidth }

    /** Grows from the top, after [delayMillis]. */
    fun expandTransition(durationMillis: Int = DEFAULT_DURATION, delayMillis: Int = 0): EnterTransition =
        expandVertically(animationSpec = tween(durationMillis, delayMillis))

    /** Shrinks to the top. */
    fun shrinkTransition(durationMillis: Int = DEFAULT_DURATION, delayMillis: Int = 0): ExitTransition =
        shrinkVertically(animationSpec = tween(durationMillis, delayMillis))

    /** Fades in, after [delayMillis]. */
    fun fadeIn(durationMillis: Int = DEFAULT_DURATION, delayMillis: Int = 0): EnterTransition =
        androidx.compose.animation.fadeIn(animationSpec = tween(durationMillis, delayMillis))

    /** Fades out. */
    fun fadeOut(durationMillis: Int = DEFAULT_DURATION, delayMillis: Int = 0): ExitTransition =
        androidx.compose.animation.fadeOut(animationSpec = tween(durationMillis, delayMillis))
}
