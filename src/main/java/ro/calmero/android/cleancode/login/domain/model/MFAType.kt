/*
 * Maps each multi-factor method kind to the string resources its validation screens use, and
 * parses server type labels into these kinds.
 */
package ro.calmero.android.cleancode.login.domain.model

import java.util.Locale
import ro.calmero.android.R

enum class MFAType(
    val validationLabel: Int,
    val codeConfirmationLabel: Int,
    val btnSendLabel: Int,
    val btnRetryLabel: Int,
    val btnAlternateSendLabel: Int
) {
    /**
     * Push carries -1 for every label instead of a resource id.
     */
    Push(-1, -1, -1, -1, -1),
    Email(
        R.string.mfa_email_validation,
        R.string.mfa_email_code_confirmation,
        R.string.mfa_email_send,
        R.string.mfa_email_retry,
        R.string.mfa_email_alternate_send
    ),
    SMS(
        R.string.mfa_sms_validation,
        R.string.mfa_sms_code_confirmation,
        R.string.mfa_sms_send,
        R.string.mfa_sms_retry,
        R.string.mfa_sms_alternate_send
    );

    companion object {
        /**
         * Matching ignores case in the default locale, so "SMS" or "Sms" both give SMS. Any other
         * label throws IllegalArgumentException.
         */
        fun getForTypeLabel(type: String) = when (type.lowercase(Locale.getDefault())) {
            "push" -> Push
            "email" -> Email
            "sms" -> SMS
            else -> throw IllegalArgumentException("Unkown MFA method")
        }
    }
}
