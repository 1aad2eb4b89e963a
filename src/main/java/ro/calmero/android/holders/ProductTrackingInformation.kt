/*
 * Serializable product tracking record that can tell whether its timestamp has aged past one day.
 */
package ro.calmero.android.holders

import ro.calmero.android.utils.DateUtils
import java.io.Serializable

class ProductTrackingInformation(val id: Int, val scenarioName: String, private val timestamp: Long, val category: String) : Serializable {

    fun isExpired(): Boolean {
        // Only a timestamp strictly older than now minus 86,400,000 counts as expired; one exactly
        // at the boundary does not.
        return timestamp < DateUtils.now() - ProductTrackingInformation.TRACKING_INFORMATION_EXPIRATION_PERIOD
    }

    companion object {

        private const val TRACKING_INFORMATION_EXPIRATION_PERIOD = 24 * 60 * 60 * 1000L
    }

}
