/*
 * Exposes the API mock switch, read from the inherited sharedPref at construction and false when
 * unset; get() builds a new instance.
 */
package ro.calmero.android.cleancode.mock.config.general

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemGeneral private constructor() : MockConfigItem() {

    companion object {
        fun get(): MockConfigItemGeneral {
            return MockConfigItemGeneral()
        }
    }

    val isApiMockEnabled = sharedPref.getBoolean("isApiMockEnabled", false)

}
