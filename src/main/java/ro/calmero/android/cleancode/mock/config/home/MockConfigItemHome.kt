package ro.calmero.android.cleancode.mock.config.home

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemHome private constructor() : MockConfigItem() {

    companion object {
        fun get(): MockConfigItemHome {
            return MockConfigItemHome()
        }
    }

    val mockHomeData = sharedPref.getBoolean("mockHomeData", false)

    val mockFlashDealsData = sharedPref.getBoolean("mockFlashDealsData", false)
    val mockTimerIsVisible = sharedPref.getBoolean("mockTimerIsVisible", false)
    val mockTimerData = sharedPref.getBoolean("mockTimerData", false)
    /**
     * Stored as a string and parsed here; a null becomes "", and an empty or non-numeric value
     * falls back to 60.
     */
    val mockSecondsTillTimerExpire = (sharedPref.getString("mockSecondsTillTimerExpire", "60") ?: "").toIntOrNull() ?: 60

}
