package ro.calmero.android.cleancode.kyc.utils

import ro.calmero.android.cleancode._common.cache.CacheValidator

/**
 * The validator is refreshed on dismiss; while it is valid the notification stays hidden.
 */
class KycDismissManagerImpl(
    private val dismissValidator: CacheValidator
) : KycDismissManager {

    override fun isAvailableToShow(): Boolean = !dismissValidator.isValid()

    override fun dismissNotification() {
        dismissValidator.refresh()
    }
}
