/*
 * Reads the microsite mock switches and their text settings from sharedPref. A new instance is
 * built per get(), so the values are current at each call.
 */
package ro.calmero.android.cleancode.mock.config.microsite

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemMicrosite private constructor() : MockConfigItem() {

    val mockMicrositeData: Boolean =
            sharedPref.getBoolean("mockMicrositeData", false)

    val mockDepartments: Boolean =
            sharedPref.getBoolean("mockDepartments", false)

    val mockTitles: Boolean =
            sharedPref.getBoolean("mockTitles", false)

    /**
     * A comma-separated list of per-section image counts, applied in section order by
     * mockMicrosite.
     */
    val mockDepartmentsCount: String? =
            sharedPref.getString("mockDepartmentsCount", "1,2,3")

    /**
     * Section titles separated by '#', assigned in section order; the pieces are not trimmed, so
     * spaces around '#' stay in the titles.
     */
    val mockDepartmentsTitle: String? =
            sharedPref.getString("mockDepartmentsTitle", "Telefoane si tablete # Laptouri")

    companion object {
        fun get() = MockConfigItemMicrosite()
    }
}
