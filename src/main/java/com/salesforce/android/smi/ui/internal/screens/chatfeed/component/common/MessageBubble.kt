/*
 * Draws chat message bubbles and their loading placeholders, both aligned to the end of the row
 * for local messages and to the start for remote ones through MessageContainer. MessageBubble
 * reads the shared entry focus state to learn whether its entry is highlighted; if so, the border
 * starts in the highlight color at 3dp. It then waits, fades to the normal outline and only then
 * reports back through setAnimated(true). The bubble shape and the placeholder shape both come
 * from getBubbleShape, so a placeholder has the same corners as the bubble it stands in for.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import kotlinx.coroutines.delay

/**
 * Applied to the bubble Surface's semantics so UI tests can find every bubble by this one tag.
 */
const val MESSAGE_BUBBLE_SURFACE_TEST_TAG: String = "MESSAGE_BUBBLE_SURFACE_TEST_TAG"

/**
 * @param modifier: Use this to further customize message bubble.
 * @param useIntrinsicSize: When `true`, the content row takes its intrinsic max height
 */
@Composable
internal fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    entryId: String,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = messageBubbleDefaultContentPadding(),
    contentSpacedBy: Dp = SMIDimens.zero,
    useIntrinsicSize: Boolean = true,
    shape: Shape = getBubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    // The focus state is shared through a composition local, so every bubble in the feed reads the
    // same instance and checks its own entryId against it.
    val entryFocusState = LocalEntryFocusState.current
    val isHighlighted: Boolean by entryFocusState.rememberAnimatedState(entryId)

    // Keyed on isHighlighted, so a fresh Animatable is made on each flip: when highlighted,
    // takeUnless yields null and the elvis picks the highlight color; otherwise it starts at the
    // plain outline.
    val borderColorAnimatable = remember(isHighlighted) {
        val color = colors.containerOutlineColor.takeUnless { isHighlighted } ?: colors.containerOutlineHighlightColor
        Animatable(color)
    }

    // Thicker border while the highlight color is shown
    val borderWidth by animateDpAsState(
        targetValue = when (borderColorAnimatable.value) {
            // Exact color equality: once the fade below moves the color even slightly off the
            // highlight, the width starts shrinking to 1dp, at the start of the fade rather than
            // its end; if both outline colors are equal the border stays 3dp.
            colors.containerOutlineHighlightColor -> SMIDimens.Stroke.dp3
            else -> SMIDimens.Stroke.dp1
        },
        label = "highlightAnimation"
    )

    MessageContainer(isLocal = isLocal) {
        Surface(
            modifier = modifier.semantics {
                testTag = MESSAGE_BUBBLE_SURFACE_TEST_TAG
            },
            shape = shape,
            color = colors.containerColor,
            contentColor = colors.contentColor,
            border = BorderStroke(borderWidth, borderColorAnimatable.value),
        ) {
            // With IntrinsicSize.Max the row is as tall as its tallest child's intrinsic height,
            // so leading content that fills its height can match the text block.
            Row(
                modifier = if (useIntrinsicSize) Modifier.height(IntrinsicSize.Max) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(contentSpacedBy),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading content sits outside the padded Box, so contentPadding applies only
                // to the main content.
                leadingContent?.invoke()
                Box(modifier = Modifier.padding(contentPadding)) {
                    content()
                }
            }
        }
    }

    // Fade the highlight back to the regular outline after a short pause
    LaunchedEffect(isHighlighted) {
        // The effect restarts whenever isHighlighted changes; if it turns false during the delay
        // or the fade, the coroutine is cancelled and setAnimated is never called.
        if (isHighlighted) {
            delay(2000L)
            borderColorAnimatable.animateTo(
                targetValue = colors.containerOutlineColor,
                animationSpec = tween(durationMillis = 3000)
            )
            // Reached only after the whole 2000 ms pause and 3000 ms fade, so about five seconds
            // after the highlight first shows.
            entryFocusState.setAnimated(true)
        }
    }
}

/**
 * Each side defaults to 12dp; callers override single sides, e.g. top = 4.dp keeps 12dp on the
 * other three.
 */
@Stable
fun messageBubbleDefaultContentPadding(
    start: Dp = SMIDimens.Padding.dp12,
    top: Dp = SMIDimens.Padding.dp12,
    end: Dp = SMIDimens.Padding.dp12,
    bottom: Dp = SMIDimens.Padding.dp12
): PaddingValues {
    return PaddingValues(start = start, top = top, end = end, bottom = bottom)
}

/**
 * Passes only three colors by name, so every other BubbleColors field, the plain outline included,
 * keeps the class's own default.
 */
@Stable
@Composable
fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.sentBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.sentBubbleText,
    containerOutlineHighlightColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderUser
): BubbleColors {
    return BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        containerOutlineHighlightColor = containerOutlineHighlightColor
    )
}

/**
 * containerLeadingColor and containerLeadingOutlineColor default to the resolved contentColor and
 * containerOutlineColor, so overriding those two parameters also changes the leading colors unless
 * they are set on their own.
 */
@Stable
@Composable
fun defaultInboundColors(
    containerColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
    contentColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleText,
    disabledContainerColor: Color = MaterialTheme.branding.common.buttonDisabledBackground,
    disabledContentColor: Color = MaterialTheme.branding.common.buttonDisabledText,
    containerOutlineColor: Color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
    containerLeadingColor: Color = contentColor,
    containerLeadingOutlineColor: Color = containerOutlineColor,
    containerOutlineHighlightColor: Color = MaterialTheme.branding.options.messageSearch.highlightBorderAgent,
): BubbleColors {
    return BubbleColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
        containerOutlineColor = containerOutlineColor,
        containerLeadingColor = containerLeadingColor,
        containerLeadingOutlineColor = containerLeadingOutlineColor,
        containerOutlineHighlightColor = containerOutlineHighlightColor,
    )
}

/**
 * The top corners are always 16dp and one bottom corner is squared on the side the bubble is
 * aligned to: local gives bottomEnd 0, remote gives bottomStart 0.
 */
private fun getBubbleShape(isLocal: Boolean): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = SMIDimens.Radius.dp16,
        topEnd = SMIDimens.Radius.dp16,
        bottomStart = if (isLocal) SMIDimens.Radius.dp16 else SMIDimens.zero,
        bottomEnd = if (isLocal) SMIDimens.zero else SMIDimens.Radius.dp16,
    )
}

/**
 * Spans the full width and pushes content to the end for local messages and to the start
 * otherwise, aligned to the bottom of the row.
 */
@Composable
private fun MessageContainer(
    isLocal: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        content = content,
    )
}

@Composable
internal fun MessageBubblePlaceholder(
    isLocal: Boolean,
    width: Dp,
    height: Dp
) {
    // Uses the loading palette instead of the chat feed colors, so placeholders look distinct from
    // real bubbles.
    val color = if (isLocal) {
        MaterialTheme.branding.loading.sentBubbleBackground
    } else {
        MaterialTheme.branding.loading.receivedBubbleBackground
    }
    // Reuses the bubble shape so the shimmer is clipped to the same corners as a real bubble on
    // that side.
    val shape = getBubbleShape(isLocal = isLocal)
    MessageContainer(isLocal) {
        Box(
            modifier = Modifier
                .size(width = width, height = height)
                .shimmerBackground(color, shape)
        )
    }
}

/**
 * Previews pass an empty entryId, so they only show the bubble without any highlight from the
 * focus state.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubbleLocalPreview() = SMITheme {
    MessageBubble(
        isLocal = true,
        entryId = "",
        leadingContent = null,
        content = { Text(text = "I like July 27, 1995") }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubbleRemotePreview() = SMITheme {
    MessageBubble(
        isLocal = false,
        entryId = "",
        leadingContent = null,
        content = { Text(text = "Why July 27, 1995?") }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubbleLocalLeadingPreview() = SMITheme {
    MessageBubble(
        isLocal = true,
        entryId = "",
        leadingContent = {
            Image(painter = painterResource(id = R.drawable.sf_logo), contentDescription = null)
        },
        content = { Text(text = "I like July 27, 1995") }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubbleRemoteLeadingPreview() = SMITheme {
    MessageBubble(
        isLocal = false,
        entryId = "",
        leadingContent = {
            Image(painter = painterResource(id = R.drawable.sf_logo), contentDescription = null)
        },
        content = { Text(text = "There is no reason") }
    )
}

/**
 * A fixed 80 by 48 dp size shows the squared corner on the end side for local placeholders; the
 * next preview shows it on the start side.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubblePlaceholderLocalPreview() = SMITheme {
    MessageBubblePlaceholder(isLocal = true, width = 80.dp, height = 48.dp)
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessageBubblePlaceholderPreview() = SMITheme {
    MessageBubblePlaceholder(isLocal = false, width = 80.dp, height = 48.dp)
}
