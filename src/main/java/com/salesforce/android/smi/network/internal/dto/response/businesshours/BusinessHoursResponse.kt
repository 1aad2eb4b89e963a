package com.salesforce.android.smi.network.internal.dto.response.businesshours

/**
 * The timestamp is kept apart from the requestTimestamp inside businessHoursInfo.
 */
internal data class BusinessHoursResponse(
    val businessHoursInfo: BusinessHoursInfo,
    val timestamp: Long
)
