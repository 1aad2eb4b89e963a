/*
 * Turns multi-pointer transform gestures on a rendered attachment into updates of scale, rotation
 * and offset state owned by the caller. Each gesture event hands its centroid, pan, zoom and
 * rotation to handleGesture, which writes the three states in a fixed order. The size state is
 * only read here, as an input to the pan step.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures

/**
 * The delegates are owned by the caller and are changed here. The container width and height are
 * passed to the pan step unchanged.
 */
internal class AttachmentRenderingPointerInputHandler(
    private val scaleDelegate: MutableFloatState,
    private val enableZoom: Boolean,
    private val maxScale: Float,
    private val enableRotate: Boolean,
    private val enablePan: Boolean,
    private val containerWidth: Int,
    private val containerHeight: Int,
    private val rotationDelegate: MutableFloatState,
    private val offsetDelegate: MutableState<Offset>,
    private val sizeDelegate: MutableState<IntSize>,
) : PointerInputEventHandler {
    /**
     * All settings are private vals forwarded unchanged on every event, so changing zoom, rotate,
     * pan, max scale or container size needs a new handler instance.
     */
    override suspend fun PointerInputScope.invoke() = detectMultiplePointerTransformGestures(
        // Single-pointer gestures are only consumed while zoomed in; two-pointer gestures always are.
        predicate = { scaleDelegate.floatValue > 1f || it.changes.size == 2 },
        shouldConsume = true,
    ) { centroid, pan, zoom, rotation ->
        handleGesture(
            enableZoom,
            maxScale,
            enableRotate,
            enablePan,
            containerWidth,
            containerHeight,
            scaleDelegate,
            rotationDelegate,
            offsetDelegate,
            sizeDelegate,
            centroid,
            pan,
            zoom,
            rotation,
        )
    }

    /**
     * Works only on its parameters, so it uses the states passed in, which here are this handler's
     * delegates.
     */
    private fun handleGesture(
        enableZoom: Boolean,
        maxScale: Float,
        enableRotate: Boolean,
        enablePan: Boolean,
        containerWidth: Int,
        containerHeight: Int,
        scale: MutableFloatState,
        rotation: MutableFloatState,
        offset: MutableState<Offset>,
        size: MutableState<IntSize>,
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotationChange: Float,
    ) {
        // Scale is written first because the pan step reads scale.floatValue afterwards, so pan is
        // computed against this event's new scale, not the previous one.
        scale.floatValue = handleZoom(enableZoom, scale.floatValue, zoom, maxScale)
        // Rotation depends only on its own previous value and the event's change.
        rotation.floatValue = handleRotate(enableRotate, rotation.floatValue, rotationChange)
        // The new offset is derived from the previous offset, the event's pan, the updated scale,
        // the current size and the container dimensions.
        offset.value = handlePan(
            enablePan,
            offset.value,
            pan,
            scale.floatValue,
            size.value,
            containerWidth,
            containerHeight,
        )
    }
}
