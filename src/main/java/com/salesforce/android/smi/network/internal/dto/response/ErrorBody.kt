package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

/** The body of an error answer of the service. */
@JsonClass(generateAdapter = true)
data class ErrorBody(
    val message: String,
)
