package com.salesforce.android.smi.network.internal.dto.response

import com.squareup.moshi.JsonClass

/** The access token of an unauthenticated user, the token that renews it, and the last event id. */
@JsonClass(generateAdapter = true)
data class UnauthenticatedTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val lastEventId: String,
)
