/*
 * Names three integer constants for custom metrics, read through the companion object without an
 * instance.
 */
package ro.calmero.android.utils.objects.tracking.constants

class CustomMetrics {
    companion object {
        const val price = 3
        const val quantity = 4
        const val hasBeenInteractedWith = 12

    }
}
