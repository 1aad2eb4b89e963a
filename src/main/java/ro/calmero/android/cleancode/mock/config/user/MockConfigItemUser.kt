/*
 * Snapshots the user mock switches through sharedPref at construction time, and mockUserResponse
 * reads them to decide whether and how to alter a subscription. The constructor is public, so
 * get() simply wraps it.
 */
package ro.calmero.android.cleancode.mock.config.user

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemUser : MockConfigItem() {

    companion object {
        fun get() = MockConfigItemUser()
    }

    val mockUserData = sharedPref.getBoolean("mockUserData", false)

    // Genius
    val mockUserGeniusSubscription = sharedPref.getBoolean("mockUserGeniusSubscription", false)

    val mockUserGeniusActiveSubscription =
        sharedPref.getBoolean("mockUserGeniusActiveSubscription", false)

    val mockUserGeniusDisplayEnrollment =
        sharedPref.getBoolean("mockUserGeniusDisplayEnrollment", false)

    val mockUserGeniusExpiredSubscription =
        sharedPref.getBoolean("mockUserGeniusExpiredSubscription", false)
}
