package ro.calmero.android.cleancode.mock.config.microsite

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemMicrosite private constructor() : MockConfigItem() {

    val mockMicrositeData: Boolean =
            getSharedPref().getBoolean("mockMicrositeData", false)

    val mockDepartments: Boolean =
            getSharedPref().getBoolean("mockDepartments", false)

    val mockTitles: Boolean =
            getSharedPref().getBoolean("mockTitles", false)

    /**
     * A comma-separated list of image counts, one per section in order.
     */
    val mockDepartmentsCount: String? =
            getSharedPref().getString("mockDepartmentsCount", "1,2,3")

    /**
     * Titles separated by '#', one per section in order; spaces around '#' are kept.
     */
    val mockDepartmentsTitle: String? =
            getSharedPref().getString("mockDepartmentsTitle", "Telefoane si tablete # Laptouri")

    companion object {
        fun get() = MockConfigItemMicrosite()
    }
}
