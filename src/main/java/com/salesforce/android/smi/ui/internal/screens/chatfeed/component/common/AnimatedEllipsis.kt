/*
 * Draws a typing-indicator ellipsis: AnimatedEllipsis lays out three AnimatedDot canvases in a
 * row, each with the same color, size and duration but a later start offset. Each dot remembers
 * its own target alpha, which a one-time effect flips from startAlpha to endAlpha. The reversing,
 * endlessly repeating tween then fades the dot's circle back and forth while it stays in
 * composition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * durationMillis is one fade in one direction, so a full bright-dim-bright cycle takes twice as
 * long.
 */
@Composable
public fun AnimatedEllipsis(
    size: Dp = SMIDimens.Icon.dp20,
    color: Color = MaterialTheme.branding.chatFeed.typingIndicatorText,
    durationMillis: Int = 500,
) {
    // Three dots whose fade cycles are staggered by half a duration each.
    Row(horizontalArrangement = Arrangement.SpaceBetween) {
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(0),
        )
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(durationMillis / 2),
        )
        // With the default 500 ms the offsets are 0, 250 and 500, so the third dot starts a whole
        // fade later and runs in opposite phase to the first.
        AnimatedDot(
            color = color,
            size = size,
            durationMillis = durationMillis,
            initialStartOffset = StartOffset(durationMillis),
        )
    }
}

@Composable
private fun AnimatedDot(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp,
    durationMillis: Int,
    startAlpha: Float = 1f,
    endAlpha: Float = 0.4f,
    initialStartOffset: StartOffset = StartOffset(0),
) {
    // Remembered so that recomposition keeps the flipped target, and the first frame draws at
    // startAlpha before the effect runs.
    var targetAlpha by remember { mutableFloatStateOf(startAlpha) }
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = initialStartOffset,
        ),
        label = "TypingIndicatorAnimation",
    )

    // Switching the target once starts the endless fade between startAlpha and endAlpha.
    LaunchedEffect(Unit) {
        targetAlpha = endAlpha
    }

    // Padding is applied after size, so the circle is drawn inside the padded area and appears
    // smaller than size.
    Canvas(
        modifier
            .size(size)
            .padding(SMIDimens.Padding.dp4),
    ) {
        // The animated alpha replaces any alpha already in the passed color.
        drawCircle(color.copy(alpha = alpha))
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AnimatedEllipsisPreview() {
    SMITheme {
        AnimatedEllipsis()
    }
}
