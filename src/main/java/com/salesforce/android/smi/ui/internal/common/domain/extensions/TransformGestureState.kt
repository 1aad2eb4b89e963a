package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.geometry.Offset

/**
 * Fields are var so one instance can be updated in place across events of one gesture. The
 * defaults are identity values: 0 degrees, scale 1 and a zero offset mean no transform yet.
 */
internal data class TransformGestureState(
    /**
     * The min gesture distance before being considered a transform gesture.
     */
    val touchSlop: Float,
    /**
     * True if the gesture will be consumed.
     */
    val shouldConsume: Boolean,
    /**
     * Whether the gesture may be locked to pan and zoom.
     */
    val panZoomLock: Boolean,
    /**
     * The gesture's rotation represented by degrees.
     */
    var rotation: Float = 0f,
    /**
     * The gesture's zoom amount represented by a scale.
     * This value is a multiplicative value. Numbers smaller than the identity scale, 1.0,
     * will result in zooming out. Numbers larger than 1.0 will result in zooming in.
     *
     * For example, if you want to multiply your value's by a scale, use this as:
     * `Modifier.size((value * scale).toDp())` for an element that should be zoomed.
     */
    var zoom: Float = 1f,
    /**
     * The gesture's pan amount represented by pixel.
     */
    var pan: Offset = Offset.Zero,
    /**
     * Whether the touch slop has been surpassed.
     */
    var pastTouchSlop: Boolean = false,
    /**
     * Whether the gesture is locked to pan and zoom.
    */
    var lockedToPanZoom: Boolean = false,
)
