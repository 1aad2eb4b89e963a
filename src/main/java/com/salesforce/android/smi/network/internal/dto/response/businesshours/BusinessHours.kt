package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass

/**
 * A data class that contains startTime and endTime information.
 */
@JsonClass(generateAdapter = true)
internal data class BusinessHours(val startTime: Long, val endTime: Long)
