/*
 * Changes a fetched User's subscription according to the user mock switches and returns the same
 * object, mutated in place.
 */
package ro.calmero.android.cleancode.mock.config.user

import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.user.data.source.Subscription
import ro.calmero.android.holders.User

/**
 * Mock user data
 */
@Suppress("MagicNumber")
internal fun mockUserResponse(userResponse: User?): User? {
    // A null response or disabled mocking passes the input through untouched.
    if (isMockDisabled() || userResponse == null) {
        return userResponse
    }

    val mockConfig = MockConfigItemUser.get()

    // Both master switches must be on before any subscription flag applies.
    if (!mockConfig.mockUserData || !mockConfig.mockUserGeniusSubscription) {
        return userResponse
    }

    // A missing subscription is replaced by a default Subscription, so the flags below still
    // apply.
    var mockSubscription = userResponse.subscription ?: Subscription()

    if (mockConfig.mockUserGeniusActiveSubscription) {
        mockSubscription = mockSubscription.copy(isActive = true)
    }

    if (mockConfig.mockUserGeniusDisplayEnrollment) {
        mockSubscription = mockSubscription.copy(viewUrl = "https://www.shop.example/")
    }

    if (mockConfig.mockUserGeniusExpiredSubscription) {
        mockSubscription = mockSubscription.copy(status = "expired")
    }

    // The flags stack in order: with active and expired both on, the result has isActive true and
    // status "expired".
    userResponse.subscription = mockSubscription

    return userResponse
}
