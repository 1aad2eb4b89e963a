/*
 * Holds the org id, developer name, device id and capabilities version of a token request as an
 * AuthorizationTokensRequest, with a Moshi adapter requested through JsonClass.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.AuthorizationTokensRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String,
) : AuthorizationTokensRequest
