/*
 * Attaches tracking to a TrackableHorizontalView by building one HorizontalWidgetTrackingHelper
 * for the given line and position.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingHelper
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingListener
import ro.calmero.android.cleancode.recommendations.presentation.tracking.TrackableHorizontalLineWidget

@Deprecated("")
fun TrackableHorizontalView.applyTracking(
    line: TrackableHorizontalLineWidget,
    linePosition: Int,
    trackingCallback: HorizontalWidgetTrackingListener
) {
    // The same helper instance serves as both callbacks, because it holds back bound-item
    // impressions until its own onLineVisibleToUser runs.
    HorizontalWidgetTrackingHelper(trackingCallback, line, linePosition).also {
        setProductStateCallback(it)
        setLineVisibleToUserCallback(it)
    }
}
