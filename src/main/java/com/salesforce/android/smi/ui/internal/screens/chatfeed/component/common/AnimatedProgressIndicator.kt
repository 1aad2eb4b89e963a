/*
 * Draws a looping loading spinner made of two concentric arcs that turn in opposite directions.
 * One infinite transition drives two angles over the same duration with linear easing, so both
 * turn at a constant speed. Each redraw uses the current angle as the arc's start, so the arc
 * rotates while its sweep stays fixed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Serves as the label for the transition and for both angles, so tooling lists all three under one
 * name.
 */
const val PROGRESS_INDICATOR_ANIMATION_ID = "PROGRESS_INDICATOR_ANIMATION"

@Composable
internal fun AnimatedProgressIndicator(
    animationDuration: Int = 2500,
) {
    val infiniteTransition = rememberInfiniteTransition(PROGRESS_INDICATOR_ANIMATION_ID)
    val chatFeed = MaterialTheme.branding.chatFeed

    // Clockwise turn: with the default 2500 ms, the start advances 360 / 2500 = 0.144 degrees per
    // ms. Restart jumps from 360 back to 0, which looks seamless because both values mark the same
    // angle.
    val outerAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        label = PROGRESS_INDICATOR_ANIMATION_ID,
        animationSpec = infiniteRepeatable(
            tween(animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Runs the same range in reverse, so the inner arc turns counterclockwise at the same speed as
    // the outer one.
    val innerAngle by infiniteTransition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        label = PROGRESS_INDICATOR_ANIMATION_ID,
        animationSpec = infiniteRepeatable(
            tween(animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so the smaller canvas paints over it where they overlap. A 270 degree sweep
        // leaves a 90 degree gap, and the stroke width 8 is in pixels, not dp.
        Canvas(
            onDraw = {
                drawArc(
                    color = chatFeed.progressIndicatorIconOuter,
                    startAngle = outerAngle,
                    sweepAngle = 270f,
                    useCenter = false,
                    style = Stroke(width = 8f, cap = StrokeCap.Square)
                )
            },
            modifier = Modifier
                .size(SMIDimens.Icon.dp32)
                .padding(SMIDimens.Padding.dp2)
        )
        // A 20 dp canvas that the Box centers inside the 32 dp one, so the two arcs share a
        // center.
        Canvas(
            onDraw = {
                drawArc(
                    color = chatFeed.progressIndicatorIconInner,
                    startAngle = innerAngle,
                    sweepAngle = 180f,
                    useCenter = false,
                    style = Stroke(width = 8f, cap = StrokeCap.Square)
                )
            },
            modifier = Modifier
                .size(SMIDimens.Icon.dp20)
                .padding(SMIDimens.Padding.dp2)
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AnimatedProgressIndicatorPreview() {
    Surface(
        modifier = Modifier.wrapContentSize()
    ) {
        AnimatedProgressIndicator()
    }
}
