package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

/** The access token of an authenticated user and the id of the last event it has seen. */
@JsonClass(generateAdapter = true)
data class AuthenticatedTokenResponse(
    val accessToken: String,
    val lastEventId: String,
)
