/*
 * Reads product mock switches, counts and texts through sharedPref into read-only properties, each
 * evaluated once when an instance is built. A caller must therefore call get() again to see
 * preferences changed afterwards. Count settings are stored as strings and parsed to Int, with a
 * fixed fallback when parsing fails.
 */
package ro.calmero.android.cleancode.mock.config.product

import ro.calmero.android.cleancode.mock.config.MockConfigItem

class MockConfigItemProduct private constructor() : MockConfigItem() {

    companion object {
        /**
         * The constructor is private, so this is the only way to obtain an instance, and each call
         * takes a fresh snapshot.
         */
        fun get() = MockConfigItemProduct()
    }

    val mockProductData = sharedPref.getBoolean("mockProductData", false)

    /* Badges */
    val mockUnifiedBadgeTypeOffer = sharedPref.getBoolean("mockUnifiedBadgeTypeOffer", false)
    val mockFlashDeals = sharedPref.getBoolean("mockFlashDeals", false)

    val mockCampaignType = sharedPref.getString("mockCampaignType", "offer")

    val mockActiveViewers = sharedPref.getBoolean("mockActiveViewers", false)

    /*product view*/
    val mockAllowFeedback = sharedPref.getBoolean("mockAllowFeedback", true)
    val mockAllowFavorites = sharedPref.getBoolean("mockAllowFavorites", true)
    val mockBuyBack = sharedPref.getBoolean("mockBuyBack", false)
    val mockLoyaltyPoints = sharedPref.getBoolean("mockLoyaltyPoints", false)
    val mockCampaignLoyaltyPoints =
        sharedPref.getBoolean("mockCampaignLoyaltyPoints", false)

    val mockLabels = sharedPref.getBoolean("mockLabels", false)
    /**
     * The stored string goes through toIntOrNull(), so a non-numeric or empty value falls back
     * to 2, as does an absent key.
     */
    val mockLabelsCount = sharedPref.getString("mockLabelsCount", "2").orEmpty().toIntOrNull() ?: 2

    val mockCampaignBanners = sharedPref.getBoolean("mockCampaignBanners", false)
    /**
     * Parsed like mockLabelsCount: "5" gives 5, while "" or "x" gives 2.
     */
    val mockCampaignBannersCount =
        sharedPref.getString("mockCampaignBannersCount", "2").orEmpty().toIntOrNull() ?: 2
    /**
     * Backed by the key mockBFOutOfStockCampaignBanners, which differs from the property name.
     */
    val mockCampaignBannerOutOfStock =
        sharedPref.getBoolean("mockBFOutOfStockCampaignBanners", false)
    /**
     * The default text keeps the %price% placeholder literally; nothing in this class substitutes
     * it.
     */
    val mockBfNotificationText = sharedPref.getString(
        "mockBfNotificationText",
        "Ne pare rău. Ai ajuns prea târziu... \nAcest produs a fost în oferta noastră de Black Friday la un preț special de %price% - stoc epuizat la acest preț."
    )

    val mockBundleFirst = sharedPref.getBoolean("mockBundleFirst", false)
    val mockBundleFirstMetro = sharedPref.getBoolean("mockBundleFirstMetro", false)
    val mockBundles = sharedPref.getBoolean("mockBundles", false)
    val mockVendor2P = sharedPref.getBoolean("mockVendor2P", false)
    val mockBundlesCount = sharedPref.getString("mockBundlesCount", "2").orEmpty().toIntOrNull() ?: 2
    val mockBundlesMetro = sharedPref.getBoolean("mockBundlesMetro", false)
    val mockBundlesMetroCount = sharedPref.getString("mockBundlesMetroCount", "2").orEmpty().toIntOrNull() ?: 2

    val mockGifts = sharedPref.getBoolean("mockGifts", false)
    /**
     * Falls back to 1 rather than 2, so "abc" yields 1.
     */
    val mockGiftsCount = sharedPref.getString("mockGiftsCount", "1").orEmpty().toIntOrNull() ?: 1
    val mockEcredit = sharedPref.getBoolean("mockEcredit", false)
    val mockUnfairPrice = sharedPref.getBoolean("mockUnfairPrice", false)
    /**
     * Defaults to true and has no mock prefix, unlike its neighbours.
     */
    val ip2locationEnabled = sharedPref.getBoolean("ip2locationEnabled", true)

    val mockGeniusFlag = sharedPref.getBoolean("mockGeniusFlag", false)
    /**
     * Read from key mockGeniusUrl with a null default, so it stays null until that key is set.
     */
    val mockGeniusLogoUrl = sharedPref.getString("mockGeniusUrl", null)

    /**
     * Read from key mockConfiguratorItem.
     */
    val mockConfigurator = sharedPref.getBoolean("mockConfiguratorItem", false)

    // Black Friday mock items
    val mockBfCart = sharedPref.getBoolean("mockBfCartItem", false)

    val mockPricePerUnit = sharedPref.getBoolean("mockPricePerUnit", false)
    /**
     * Kept as a string, default "0", with no numeric parsing here.
     */
    val mockLegalUnitValue = sharedPref.getString("mockLegalUnitValue", "0")

    val mockShowroomsReservation = sharedPref.getBoolean("mockShowroomsReservation", false)
}
