package com.salesforce.android.encryption

import android.content.Context
import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Cryptographic helpers of the chat SDK for one application [context].
 */
class SalesforceEncryption(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** The HMAC-SHA256 of [target] keyed with [key], Base64 encoded without line breaks. */
    fun hashStringWithHmac(key: String, target: String): String {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), HMAC_ALGORITHM))
        val hash = mac.doFinal(target.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    private companion object {
        const val HMAC_ALGORITHM = "HmacSHA256"
    }
}
