/*
 * Compose Modifier helpers for clicks that show no visual indication, for styling that collapses
 * to a one-stroke height when a condition fails, and for detecting multi-pointer transform
 * gestures. The detector loops once per gesture. Each unconsumed event that passes the predicate
 * yields a diff. That diff is accumulated into the gesture state until pan, zoom or rotation
 * motion exceeds touch slop. Only after that are diffs reported through onGesture and optionally
 * consumed.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlin.math.PI
import kotlin.math.abs

/**
 * Wrapping in composed lets the interaction source be remembered at each call site, and the null
 * indication means no ripple or highlight is drawn on press.
 */
internal fun Modifier.subtleClickable(onClick: () -> Unit): Modifier =
    composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }

/**
 * - applies [visible] when the condition holds, otherwise a height of [SMIDimens.Stroke.dp1]
 */
internal fun Modifier.visible(isVisible: Boolean, visible: (Modifier) -> Modifier): Modifier = visible({ isVisible }, visible)

/**
 * The condition is read once when the modifier is built; when it is false the element keeps a thin
 * fixed height rather than disappearing.
 */
internal fun Modifier.visible(condition: () -> Boolean, visible: (Modifier) -> Modifier): Modifier =
    then(if (condition()) visible(this) else Modifier.Companion.height(SMIDimens.Stroke.dp1))

suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    predicate: (PointerEvent) -> Boolean = { true },
    /*
     * whether position changes are consumed once the gesture is past touch slop
     */
    shouldConsume: Boolean = true,
    onGesture: (Offset, Offset, Float, Float) -> Unit
) {
    awaitEachGesture {
        // A fresh state object is created for each gesture, so the accumulated motion and the
        // pastTouchSlop flag start over on every new press.
        val transformGestureState = TransformGestureState(
            touchSlop = viewConfiguration.touchSlop,
            shouldConsume = shouldConsume,
            panZoomLock = panZoomLock
        )

        // requireUnconsumed = false lets a gesture start even when another handler has already
        // consumed the down event.
        awaitFirstDown(requireUnconsumed = false)

        var event: PointerEvent
        do {
            event = awaitPointerEvent()
            // A consumed change means another handler claimed the event; the loop then stops, as
            // it also does when the predicate rejects an event or no pointer is still pressed.
            val canceled = event.changes.any { it.isConsumed }
            val proceed = !canceled && predicate(event)
            if (proceed) {
                val transformDiffState = TransformDiffState(event)
                accumulateUntilTouchSlop(transformGestureState, event, transformDiffState)
                reportPastTouchSlop(transformGestureState, event, transformDiffState, onGesture)
            }
        } while (proceed && event.changes.any(PointerInputChange::pressed))
    }
}

private fun accumulateUntilTouchSlop(
    transformGestureState: TransformGestureState,
    event: PointerEvent,
    transformDiffState: TransformDiffState
) {
    if (!transformGestureState.pastTouchSlop) {
        // Zoom multiplies while rotation and pan add, so two events with a zoom change of 1.1 each
        // accumulate to 1.21.
        transformGestureState.zoom *= transformDiffState.zoomChange
        transformGestureState.rotation += transformDiffState.rotationChange
        transformGestureState.pan += transformDiffState.panChange
        motionGreaterThanSlop(
            event = event,
            state = transformGestureState
        )
    }
}

private fun motionGreaterThanSlop(event: PointerEvent, state: TransformGestureState) {
    // Each accumulated change is turned into pixels of motion: zoom by how far the pointer spread
    // moved, rotation as arc length at the centroid-size radius, and pan as straight distance. For
    // example, a zoom of 1.2 with a centroid size of 100 px gives 20 px.
    val zoomMotion = abs(1 - state.zoom) * event.calculateCentroidSize(useCurrent = false)
    val rotationMotion =
        abs(state.rotation * PI.toFloat() * event.calculateCentroidSize(useCurrent = false) / 180f)
    val panMotion = state.pan.getDistance()

    if (zoomMotion > state.touchSlop ||
        rotationMotion > state.touchSlop ||
        panMotion > state.touchSlop
    ) {
        state.pastTouchSlop = true
        // The gesture locks to pan and zoom only when locking was requested and the rotation
        // motion itself stayed under slop, so a gesture led by rotation can still rotate.
        state.lockedToPanZoom = state.panZoomLock && rotationMotion < state.touchSlop
    }
}

private fun reportPastTouchSlop(
    transformGestureState: TransformGestureState,
    event: PointerEvent,
    transformDiffState: TransformDiffState,
    onGesture: (Offset, Offset, Float, Float) -> Unit
) {
    if (transformGestureState.pastTouchSlop) {
        val centroid = event.calculateCentroid(useCurrent = false)
        val rotationChange =
            if (transformGestureState.lockedToPanZoom) 0f else transformDiffState.rotationChange
        // Events with no net change are not reported, but they are still passed on to be consumed
        // below.
        if (rotationChange != 0f ||
            transformDiffState.zoomChange != 1f ||
            transformDiffState.panChange != Offset.Zero
        ) {
            onGesture(centroid, transformDiffState.panChange, transformDiffState.zoomChange, rotationChange)
        }
        consumeEvent(
            transformGestureState = transformGestureState,
            event = event
        )
    }
}

private fun consumeEvent(transformGestureState: TransformGestureState, event: PointerEvent) {
    if (transformGestureState.shouldConsume) {
        event.changes.forEach {
            // Only changes that moved are consumed, so presses and releases without movement stay
            // available to other handlers.
            if (it.positionChanged()) {
                it.consume()
            }
        }
    }
}
