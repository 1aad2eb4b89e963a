package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A data class that represents business hours information.
 */
@JsonClass(generateAdapter = true)
internal data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long = Date().time
) {
    /**
     * This checks if you're within business hours by doing a list of local checks.
     *
     * @param time is optional must be in milliseconds
     *
     * @return true if active and time falls within one of the business hours ranges, else false
     */
    fun isWithinBusinessHours(time: Long = Date().time): Boolean {
        // An inactive schedule is closed regardless of its ranges.
        if (!isActive) {
            return false
        }

        // Ranges include both ends: with startTime 1000 and endTime 2000, times 1000 and 2000 both
        // count. An empty list always yields false.
        businessHours.forEach { businessHours ->
            if (time in businessHours.startTime..businessHours.endTime) {
                return true
            }
        }
        return false
    }
}
