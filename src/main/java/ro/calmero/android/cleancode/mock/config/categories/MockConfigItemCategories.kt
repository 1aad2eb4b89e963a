/*
 * Holds the categories mock switches, each read from sharedPref inherited from MockConfigItem when
 * the object is built. get() makes a new instance per call, so values match the stored preferences
 * at that moment.
 */
package ro.calmero.android.cleancode.mock.config.categories

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemCategories private constructor() : MockConfigItem() {

    companion object {
        fun get(): MockConfigItemCategories {
            return MockConfigItemCategories()
        }
    }

    val mockCategoriesData = sharedPref.getBoolean("mockCategoriesData", false)
    val mockRecType = sharedPref.getString("mockRecType", "list")
    val mockFashion = sharedPref.getBoolean("mockFashion", false)

}
