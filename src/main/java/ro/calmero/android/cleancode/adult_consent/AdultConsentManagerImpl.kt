/*
 * Stores the adult-consent flag through UserRepository and can push it to the remote user options
 * first.
 */
package ro.calmero.android.cleancode.adult_consent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.holders.UserOptions
import ro.calmero.android.holders.UserOptionsBody

class AdultConsentManagerImpl(private val userRepo: UserRepository) : AdultConsentManager {

    override fun updateAdultConsent(consent: Boolean, forceRemote: Boolean) {
        // With forceRemote, the remote update and then the local write run in a new main-thread
        // coroutine, so this call returns before either one finishes.
        if (forceRemote)
            MainScope().launch {
                userRepo.updateUserOptions(UserOptionsBody(UserOptions(consent)))
                userRepo.updateAdultConsent(consent)
            }
        else
            userRepo.updateAdultConsent(consent)
    }

    override fun syncAdultConsent(userRemoteAdultConsent: Boolean?) {
        val adultConsent = userRepo.getAdultConsent()
        // With no remote value, the local one is sent remotely, because forceRemote defaults to
        // true. Otherwise the remote value overwrites the local one.
        userRemoteAdultConsent ?: run {
            updateAdultConsent(adultConsent)
            return
        }

        userRepo.updateAdultConsent(userRemoteAdultConsent)
    }

    override fun hasAdultConsent() = userRepo.getAdultConsent()

    @Throws(IllegalAccessException::class)
    override fun clear() = userRepo.clearAdultConsent()

}
