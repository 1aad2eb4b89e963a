/*
 * Forwards a gesture that starts inside bounds to delegateView, moving each forwarded event to the
 * view's center. Once a move or release passes the bounds widened by the touch slop, the event is
 * moved far outside the view so the view sees the pointer leave. A cancel is forwarded and then
 * clears the targeted state.
 */
package ro.calmero.android.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration

// TouchDelegate that clears its targeted state when the gesture is cancelled
class TouchDelegateWithReset(private val bounds: Rect, private val delegateView: View) : TouchDelegate(bounds, delegateView) {

    private val slop: Int = ViewConfiguration.get(delegateView.context).scaledTouchSlop
    /**
     * The bounds grown by the touch slop on each side, used only to judge moves and releases.
     */
    private val slopBounds: Rect = Rect(bounds).apply { inset(-slop, -slop) }
    /**
     * Set on ACTION_DOWN and kept for the whole gesture.
     */
    private var delegateTargeted: Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        var sendToDelegate = true
        var hit = true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a down inside the plain bounds, not the slop bounds, starts forwarding.
                delegateTargeted = bounds.contains(x, y)
                sendToDelegate = delegateTargeted
            }
            MotionEvent.ACTION_UP -> {
                sendToDelegate = delegateTargeted
                if (sendToDelegate && !slopBounds.contains(x, y)) hit = false
            }
            MotionEvent.ACTION_CANCEL -> {
                sendToDelegate = delegateTargeted
                // The cancel is still forwarded; after that nothing more is forwarded until a new
                // down lands inside bounds.
                delegateTargeted = false
            }
            MotionEvent.ACTION_MOVE -> {
                sendToDelegate = delegateTargeted
                if (sendToDelegate && !slopBounds.contains(x, y)) hit = false
            }
            else -> {
                // Other actions, such as pointer down and pointer up, are never forwarded.
                sendToDelegate = false
            }
        }
        if (sendToDelegate) {
            if (hit) {
                // The event's own location is changed in place before dispatch.
                event.setLocation((delegateView.width / 2).toFloat(), (delegateView.height / 2).toFloat())
            } else {
                // Move the event far outside the delegate so it is treated as leaving the view
                event.setLocation(
                        -(slop * 2).toFloat(),
                        -(slop * 2).toFloat()
                )
            }
            // Returns whatever the delegate view reports as handled.
            return delegateView.dispatchTouchEvent(event)
        }
        return false
    }
}
