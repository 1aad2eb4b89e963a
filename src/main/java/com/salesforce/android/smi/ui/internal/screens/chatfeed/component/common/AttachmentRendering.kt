/*
 * Renders a chat attachment through Coil's AsyncImage, tinting the image with the chat-feed
 * placeholder background color until a load succeeds. One overload shows the image plainly and
 * logs loading, success and error. The other, when any gesture is enabled, keeps scale, rotation
 * and offset in remembered state. It applies that state through a graphics layer, updates it from
 * double-taps and transform gestures via the three helper functions, and reports each change to
 * the caller. With every gesture off, it defers to the plain overload.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Shared by both overloads' callbacks through the plain overload; the gesture branch itself logs
 * nothing.
 */
private val logger = Logger.getLogger("AttachmentRendering")

@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null
) {
    // This is here so we can monitor AsyncImage state changes.
    var isLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = getImageLoader(context)
    // The tint stays on while loading and after an error, because only onSuccess flips isLoaded.
    val colorFilter = if (isLoaded) null else {
        ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
    }
    AsyncImage(
        model = attachment?.let {
            ImageRequest.Builder(context)
                .data(attachment)
                .crossfade(true)
                .build()
        },
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        contentScale = contentScale,
        colorFilter = colorFilter,
        placeholder = placeholder,
        error = error,
        onLoading = { logger.log(Level.INFO, "loading") },
        onSuccess = {
            logger.log(Level.INFO, "Success: $attachment")
            isLoaded = true
        },
        onError = { logger.log(Level.WARNING, "$error: ${it.result.throwable.message}") },
        modifier = modifier
    )
}

/**
 * Gesture overload: its own modifier parameter is only used when it falls back to the plain
 * overload, since the transform branch builds its modifier chain from scratch.
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    containerConstraints: IntSize,
    onTransformChanged: ((Float, Offset, Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4.0f
) {
    // Remembered outside the branch so it survives toggling the gesture flags; passing a null
    // indication means taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val isLoaded = remember { mutableStateOf(false) }
    if (enableZoom || enableRotate || enablePan) {
        val context = LocalContext.current
        // Read at composition and captured by the gesture handler below, where it bounds panning.
        val containerWidth = containerConstraints.width
        val containerHeight = containerConstraints.height
        val scale = remember { mutableFloatStateOf(1f) }
        val rotation = remember { mutableFloatStateOf(0f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        // Holds the measured size of the image composable from onSizeChanged, not the decoded
        // bitmap's pixel size.
        val bitmapSize = remember { mutableStateOf(IntSize.Zero) }

        // Notify zoom/rotation change to parent
        LaunchedEffect(scale.floatValue, rotation.floatValue, offset.value) {
            // Keyed on all three values, so it re-runs after any of them changes and always hands
            // the caller the current trio, for example (2.0, Offset.Zero, 0.0) after a double-tap
            // from rest.
            onTransformChanged?.invoke(scale.floatValue, offset.value, rotation.floatValue)
        }

        val imageLoader = getImageLoader(context)
        // Combine modifiers
        val transformModifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .combinedClickable(interactionSource = interactionSource, indication = null, onDoubleClick = {
                if (scale.floatValue > 1f) {
                    // Resetting offset and rotation along with scale returns the image to its
                    // untransformed position, not just its original size.
                    offset.value = Offset.Zero
                    rotation.floatValue = 0f
                    scale.floatValue = 1f
                } else {
                    // A double-tap at scale 1 gives 2; with maxScale below 2 the result is capped
                    // at maxScale.
                    scale.floatValue = (scale.floatValue * 2).coerceIn(1f, maxScale)
                }
            }, onClick = onClick)
            .graphicsLayer(
                scaleX = scale.floatValue,
                scaleY = scale.floatValue,
                translationX = offset.value.x,
                translationY = offset.value.y,
                rotationZ = rotation.floatValue
            )
            .pointerInput(Unit) {
                // Zoom and rotation are applied before panning, so handlePan clamps against the
                // scale this same event produced.
                detectTransformGestures { _, pan, zoom, rotationChange ->
                    scale.floatValue = handleZoom(enableZoom, scale.floatValue, zoom, maxScale)
                    rotation.floatValue = handleRotate(enableRotate, rotation.floatValue, rotationChange)
                    offset.value = handlePan(enablePan, offset.value, pan, scale.floatValue, bitmapSize.value, containerWidth, containerHeight)
                }
            }
            .onSizeChanged {
                bitmapSize.value = it
            }
        val colorFilter = if (isLoaded.value) null else {
            ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground)
        }
        AsyncImage(
            model = attachment?.let {
                ImageRequest.Builder(context)
                    .data(attachment)
                    .crossfade(true)
                    .build()
            },
            imageLoader = imageLoader,
            contentDescription = contentDescription,
            onSuccess = { isLoaded.value = true },
            colorFilter = colorFilter,
            contentScale = contentScale,
            placeholder = placeholder,
            error = error,
            modifier = transformModifier
        )
    } else {
        // With every gesture off, this falls back to the plain overload, passing the caller's
        // error painter through.
        AttachmentRendering(modifier, attachment, contentScale, placeholder, error = error, contentDescription = contentDescription)
    }
}

/**
 * Adds the gesture's rotation delta only when rotation is enabled; otherwise the current angle is
 * returned unchanged.
 */
internal fun handleRotate(enableRotate: Boolean, currentRotation: Float, eventRotation: Float): Float {
    var rotation = currentRotation
    if (enableRotate) {
        rotation += eventRotation
    }
    return rotation
}

/**
 * Scales multiplicatively and clamps to [1, maxScale], so the image never shrinks below its
 * laid-out size: 3 times a pinch of 2 gives 6, clamped to 4 with the default maxScale.
 */
internal fun handleZoom(enableZoom: Boolean, currentScale: Float, eventZoom: Float, maxScale: Float): Float {
    var scale = currentScale
    if (enableZoom) {
        scale *= eventZoom
        scale = scale.coerceIn(1f, maxScale)
    }
    return scale
}

internal fun handlePan(
    enablePan: Boolean,
    currentOffset: Offset,
    eventOffset: Offset,
    scaleValue: Float,
    imageSize: IntSize,
    containerWidth: Int,
    containerHeight: Int
): Offset {
    var offset = currentOffset
    if (enablePan) {
        // The pan delta is multiplied by the current scale before it is added to the offset.
        val newOffset = offset.plus(eventOffset * scaleValue)
        // Calculate the constraints to limit panning
        val maxPanX = (imageSize.width - (containerWidth - imageSize.width) / 2f) * (scaleValue - 1) / 2f
        val maxPanY = (imageSize.height - (containerHeight - imageSize.height) / 2f) * (scaleValue - 1) / 2f
        // Clamping each bound across zero keeps the range non-inverted when maxPan is negative;
        // coerceIn would throw on an inverted range. For example, width 200 in a 1000 container
        // gives −200 × (s−1)/2, which becomes the range [0, 0].
        offset = Offset(
            newOffset.x.coerceIn((-maxPanX).coerceAtMost(0f), maxPanX.coerceAtLeast(0f)),
            newOffset.y.coerceIn((-maxPanY).coerceAtMost(0f), maxPanY.coerceAtLeast(0f))
        )
    }
    return offset
}
