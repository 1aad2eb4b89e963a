/*
 * Maps raw status strings onto a fixed enum and treats SUCCESS and PENDING_PAYMENT as successful
 * outcomes.
 */
package ro.calmero.android.holders

import java.util.Locale

enum class CartProcessStatusType(val value: String) {
    SUCCESS("success"),
    CANCEL("cancel"),
    PENDING_PAYMENT("pending_payment"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case and surrounding spaces, so " Success " yields SUCCESS, and any
         * other text gives UNKNOWN instead of throwing.
         */
        fun fromValue(value: String) = when (value.lowercase(Locale.ROOT).trim()) {
            "success" -> SUCCESS
            "cancel" -> CANCEL
            "pending_payment" -> PENDING_PAYMENT
            else -> UNKNOWN
        }

        fun isSuccessful(value: String): Boolean {
            return fromValue(value).isSuccessful()
        }
    }
}

fun CartProcessStatusType.isSuccessful(): Boolean {
    return this == CartProcessStatusType.SUCCESS || this == CartProcessStatusType.PENDING_PAYMENT
}
