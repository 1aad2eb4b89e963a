package com.salesforce.android.smi.remote.internal.dto.request.userVerification

import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.AuthorizationTokensRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for obtaining authorization tokens of a verified user; the verification type is
 * sent as "authorizationType".
 */
@JsonClass(generateAdapter = true)
internal data class UserVerificationAuthTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String,
    @Json(name = "authorizationType")
    val userVerificationType: UserVerificationToken.UserVerificationType,
    val customerIdentityToken: String,
) : AuthorizationTokensRequest
