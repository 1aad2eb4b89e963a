/*
 * A product list with an optional tracking alias that overrides the list source in tracking names.
 */
package ro.calmero.android.cleancode.recommendations.presentation.tracking

import ro.calmero.android.cleancode._common.tracking.TrackableListOfProducts

@Deprecated("")
interface TrackableHorizontalLineWidget : TrackableListOfProducts {
    val trackingAlias: String?
}
