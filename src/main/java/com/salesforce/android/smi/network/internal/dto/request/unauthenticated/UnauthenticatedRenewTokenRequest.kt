package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/** Asks for a new access token of an unauthenticated user, in exchange for [refreshToken]. */
@JsonClass(generateAdapter = true)
data class UnauthenticatedRenewTokenRequest(
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String,
    val capabilitiesVersion: String,
)
