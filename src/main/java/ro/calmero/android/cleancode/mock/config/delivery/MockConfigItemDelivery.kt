/*
 * Exposes the delivery mock switch, read from the inherited sharedPref at construction; get()
 * returns a fresh instance each time.
 */
package ro.calmero.android.cleancode.mock.config.delivery

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemDelivery private constructor() : MockConfigItem() {

    companion object {
        fun get(): MockConfigItemDelivery {
            return MockConfigItemDelivery()
        }
    }

    val mockDeliveryData = sharedPref.getBoolean("mockDeliveryData", false)

}
