package com.salesforce.android.smi.network.api.auth

/**
 * Token the app supplies for user verification: the [customerIdentityToken] of the given
 * [userVerificationType].
 */
data class UserVerificationToken(
    val userVerificationType: UserVerificationType,
    val customerIdentityToken: String,
) {
    enum class UserVerificationType {
        JWT
    }
}
