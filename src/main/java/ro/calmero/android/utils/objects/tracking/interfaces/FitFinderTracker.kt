/*
 * Defines how fit finder view interactions are reported to tracking.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

interface FitFinderTracker {
    fun trackFitFinder(action: ViewInteraction)
}
