/*
 * Reads the login mock switches and values from sharedPref. get() makes a fresh instance, so its
 * values reflect the stored preferences at that moment.
 */
package ro.calmero.android.cleancode.mock.config.login

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemLogin private constructor() : MockConfigItem() {

    val overrideToken: Boolean =
            sharedPref.getBoolean("overrideToken", false)

    /**
     * Defaults to an empty string when unset, and this value is saved as-is by overrideTokenValue.
     */
    val overrideTokenValue: String? =
            sharedPref.getString("overrideTokenValue", "")

    val mockLoginData: Boolean =
            sharedPref.getBoolean("mockLoginData", false)

    val mockSocialLoginData: Boolean =
            sharedPref.getBoolean("mockSocialLogin", false)

    /**
     * Holds a state code compared against "1", "2" and "3" in mockSocialLoginResponse; any other
     * value, including the empty default, mocks nothing.
     */
    val mockSociaLoginState: String? =
            sharedPref.getString("mockSocialLoginState", "")

    companion object {
        fun get() = MockConfigItemLogin()
    }
}
