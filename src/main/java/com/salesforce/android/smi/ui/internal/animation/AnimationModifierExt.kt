/*
 * Adds a looping shimmer to a composable's background by sliding a diagonal gradient of one colour
 * across it. The colour is expanded into a list of alpha variants, and an infinite transition
 * animates a horizontal position. The gradient band is placed so that it ends at that position and
 * starts shimmerWidth pixels before it. Using composed gives each place the modifier is applied
 * its own remembered transition.
 */
package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

internal fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp16),
    gradientScale: List<Float> = listOf(1f, .5f, .3f, .5f, 1f),
    repeatMode: RepeatMode = RepeatMode.Restart,
    shimmerWidth: Int = 500,
    shimmerAngle: Float = 45f,
    durationMillis: Int = 1000
): Modifier = composed {
    // With the defaults, the band is fully opaque at its edges and dims to 30% alpha in the
    // middle.
    val gradient = gradientScale.map { color.copy(alpha = it) }

    val infiniteTransition = rememberInfiniteTransition(
        label = "ShimmerEffectAnimation"
    )
    // Runs linearly from 0 to durationMillis + shimmerWidth in durationMillis ms, so the band
    // starts fully off the left edge and moves past its own width; with the defaults it sweeps 0
    // to 1500 px in one second.
    val animatedGradientProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + shimmerWidth).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 0,
                easing = LinearEasing
            ),
            repeatMode = repeatMode
        ),
        label = "ShimmerEffectAnimation"
    )

    // Midway, at progress 750, the gradient runs from x 250 to x 750. shimmerAngle is used as the
    // end y offset in pixels, so 45 tilts the band rather than giving an angle in degrees.
    this.background(
        brush = Brush.linearGradient(
            colors = gradient,
            start = Offset(x = animatedGradientProgress - shimmerWidth, y = 0f),
            end = Offset(x = animatedGradientProgress, y = shimmerAngle)
        ),
        shape = shape
    )
}
