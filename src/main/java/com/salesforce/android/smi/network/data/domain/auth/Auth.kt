package com.salesforce.android.smi.network.data.domain.auth

import android.util.Base64
import org.json.JSONObject

/**
 * The access token of the SDK: the raw JWT, the claims read from it, the token that renews it and
 * the id of the last server event seen with it.
 */
data class Auth(
    val rawJwt: String,
    val claims: Claims,
    val refreshToken: String? = null,
    val lastEventId: String? = null,
    val isAuthenticated: Boolean = false,
) {
    /** The claims of the JWT that the SDK reads; times in seconds since the epoch. */
    data class Claims(
        val issuedAt: Long = 0L,
        val expiresAt: Long = 0L,
        val subject: String? = null,
    )

    companion object {
        /** Reads the claims from the payload part of [jwt]; a payload that does not parse gives empty claims. */
        fun parseJwt(
            jwt: String,
            refreshToken: String? = null,
            lastEventId: String? = null,
            isAuthenticated: Boolean = false,
        ): Auth {
            val claims = runCatching {
                val payload = jwt.split(".")[1]
                val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
                Claims(
                    issuedAt = json.optLong("iat"),
                    expiresAt = json.optLong("exp"),
                    subject = json.optString("sub").takeIf { it.isNotEmpty() },
                )
            }.getOrDefault(Claims())
            return Auth(jwt, claims, refreshToken, lastEventId, isAuthenticated)
        }
    }
}
