package ro.calmero.android.cleancode.kyc.utils

/**
 * Remembers when the KYC notification was dismissed, so it stays hidden for the configured time.
 */
interface KycDismissManager {
    fun isAvailableToShow(): Boolean
    fun dismissNotification()
}
