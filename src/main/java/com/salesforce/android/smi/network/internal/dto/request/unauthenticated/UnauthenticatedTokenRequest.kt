package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/**
 * Request body for obtaining unauthenticated authorization tokens.
 *
 * @param orgId org id
 * @param developerName developer name
 * @param deviceId device id
 * @param capabilitiesVersion version of the capabilities
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String
) : AuthorizationTokensRequest
