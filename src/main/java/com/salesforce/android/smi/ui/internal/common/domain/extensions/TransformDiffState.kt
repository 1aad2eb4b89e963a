/*
 * Records one pointer event's transform deltas as a value, built by Compose's calculateZoom,
 * calculateRotation and calculatePan through the secondary constructor.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Each field is a change since the previous event, not a running total: zoomChange multiplies (1
 * means no zoom) and rotationChange is in degrees.
 */
internal data class TransformDiffState(
    val zoomChange: Float,
    val rotationChange: Float,
    /**
     * The change in centroid relative to the previous position.
     */
    val panChange: Offset,
) {
    /**
     * Convenience constructor.
     */
    constructor(event: PointerEvent) : this(
        zoomChange = event.calculateZoom(),
        rotationChange = event.calculateRotation(),
        panChange = event.calculatePan(),
        )
}
