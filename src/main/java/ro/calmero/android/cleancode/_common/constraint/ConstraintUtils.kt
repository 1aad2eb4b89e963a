/*
 * Adds ConstraintLayout helpers that pin a child view to parent edges, or to another view, in one
 * call. Every helper follows the same path: copy the layout's current constraints into a new
 * ConstraintSet, connect the requested anchors, then apply the set back to the layout.
 */
package ro.calmero.android.cleancode._common.constraint

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * The view must have an id, because connections are keyed by view.id.
 */
fun ConstraintLayout.constraintTop(viewToConstrain: View) {
    ConstraintSet().apply {
        // Cloning first keeps every existing constraint in the layout, so only the anchors
        // connected below change.
        clone(this@constraintTop)
        connect(viewToConstrain.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // The layout is updated immediately. Calling several helpers in a row clones and applies
        // once per call.
        applyTo(this@constraintTop)
    }
}

fun ConstraintLayout.constraintBottom(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintBottom)
        connect(viewToConstrain.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        applyTo(this@constraintBottom)
    }
}

/**
 * The code uses START rather than LEFT, so this follows layout direction. In a right-to-left
 * layout the view is pinned to the right edge.
 */
fun ConstraintLayout.constraintLeft(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintLeft)
        connect(viewToConstrain.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        applyTo(this@constraintLeft)
    }
}

/**
 * The code uses END, so in a right-to-left layout the view is pinned to the left edge.
 */
fun ConstraintLayout.constraintRight(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintRight)
        connect(viewToConstrain.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        applyTo(this@constraintRight)
    }
}

fun ConstraintLayout.constraintTopLeft(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintTopLeft)
        connect(viewToConstrain.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        connect(viewToConstrain.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        applyTo(this@constraintTopLeft)
    }
}

fun ConstraintLayout.constraintTopRight(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintTopRight)
        connect(viewToConstrain.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        connect(viewToConstrain.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        applyTo(this@constraintTopRight)
    }
}

fun ConstraintLayout.constraintBottomLeft(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintBottomLeft)
        connect(viewToConstrain.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        connect(viewToConstrain.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        applyTo(this@constraintBottomLeft)
    }
}

fun ConstraintLayout.constraintBottomRight(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintBottomRight)
        connect(viewToConstrain.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        connect(viewToConstrain.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        applyTo(this@constraintBottomRight)
    }
}

/**
 * Only top and bottom are connected, which centres the view vertically. Its horizontal constraints
 * stay as they were.
 */
fun ConstraintLayout.constraintCenter(viewToConstrain: View) {
    ConstraintSet().apply {
        clone(this@constraintCenter)
        connect(viewToConstrain.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        connect(viewToConstrain.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        applyTo(this@constraintCenter)
    }
}

/**
 * Both views need ids and should share this layout.
 */
fun ConstraintLayout.constraintEndToStart(viewToConstrain: View, viewToAttach: View) {
    ConstraintSet().apply {
        clone(this@constraintEndToStart)
        // The START edge of viewToConstrain is tied to the END edge of viewToAttach, which places
        // viewToConstrain after viewToAttach in layout direction.
        connect(viewToConstrain.id, ConstraintSet.START, viewToAttach.id, ConstraintSet.END)
        applyTo(this@constraintEndToStart)
    }
}
