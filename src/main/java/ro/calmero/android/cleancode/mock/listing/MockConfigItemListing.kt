/*
 * Holds a snapshot of the listing mock settings. Every property is read from sharedPref when an
 * instance is built, and an absent key gives false, or "0" for the position list. The constructor
 * is private, so instances come only from get().
 */
package ro.calmero.android.cleancode.mock.listing

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemListing private constructor(): MockConfigItem() {
    // Listing mocks
    val mockListingData: Boolean = sharedPref.getBoolean("mockListingData", false)
    /**
     * Comma-separated zero-based product positions for the fair price flag; the default "0" alone
     * means every position in mapFairPrice.
     */
    val mockListingFairPriceOrder: String? = sharedPref.getString("mockListingFairPriceOrder", "0")

    val mockSearchListing: Boolean = sharedPref.getBoolean("mockSearchListing", false)
    val mockRecommendationsListing: Boolean = sharedPref.getBoolean("mockRecommendationsListing", false)

    val mockFlashDealsListing: Boolean = sharedPref.getBoolean("mockFlashDealsListing", false)
    val mockFavoritesListing: Boolean = sharedPref.getBoolean("mockFavoritesListing", false)
    val mockAccessoriesListing: Boolean = sharedPref.getBoolean("mockAccessoriesListing", false)
    val mockHistoryListing: Boolean = sharedPref.getBoolean("mockHistoryListing", false)
    val mockMicrositeListing: Boolean = sharedPref.getBoolean("mockMicrositeListing", false)
    val mockShowroomReservationListing: Boolean = sharedPref.getBoolean("mockShowroomReservationListing", false)

    companion object {
        fun get() = MockConfigItemListing()
    }
}
