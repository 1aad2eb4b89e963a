/*
 * Applies mock changes to a flash deals entity. mockFlashDealsWith runs two independent passes
 * over its campaign data. The home pass is gated by MockConfigItemHome and can replace the
 * countdown stop time and visibility. The listing pass is gated by MockConfigItemListing and maps
 * the products through mapFairPrice. The second pass reads the result of the first, so both
 * changes can apply together. With mocking disabled or no campaign data, the entity is returned as
 * given.
 */
package ro.calmero.android.cleancode.mock.config.home

import java.text.SimpleDateFormat
import java.util.Calendar

import ro.calmero.android.cleancode.mock.listing.MockConfigItemListing
import ro.calmero.android.cleancode.mock.listing.mapFairPrice
import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsCampaignDetails
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.FlashDealsItemEntity
import ro.calmero.android.utils.DateUtils

fun mockFlashDealsWith(base: FlashDealsItemEntity): FlashDealsItemEntity {
    if (isMockDisabled()) return base

    var updatedFlashDeals = base

    val config = MockConfigItemHome.get()
    if (config.mockHomeData && config.mockFlashDealsData) {
        // A null campaignData skips the copy, leaving the entity as it is.
        updatedFlashDeals.campaignData?.run {
            updatedFlashDeals = updatedFlashDeals.copy(campaignData = mockFlashDealsEntity(config, this))
        }
    }

    // This pass reads updatedFlashDeals, so it builds on any campaign the home pass already
    // replaced.
    val listConfig = MockConfigItemListing.get()
    if (listConfig.mockListingData && listConfig.mockFlashDealsListing) {
        updatedFlashDeals.campaignData?.run {
            updatedFlashDeals = updatedFlashDeals.copy(campaignData = mockListingFlashDeals(this))
        }
    }

    return updatedFlashDeals

}

/**
 * isCountdownVisible always takes the mock setting, even when mockTimerData is off and the stop
 * time is kept.
 */
private fun mockFlashDealsEntity(config: MockConfigItemHome, toBeMocked: FlashDealsCampaignDetails) : FlashDealsCampaignDetails {
    return toBeMocked.copy(
        countDownStopTime = if (config.mockTimerData) mockTimer(config.mockSecondsTillTimerExpire) else toBeMocked.countDownStopTime,
        isCountdownVisible = config.mockTimerIsVisible
    )
}

/**
 * Returns the current time plus secondsToAdd. For example, 60 gives a moment one minute ahead, and
 * a negative value gives a past moment.
 */
private fun mockTimer(secondsToAdd: Int): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.SECOND, secondsToAdd)
    // Z writes a numeric zone offset such as +0200, and the app locale is used for formatting.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", DateUtils.getAppLocale())
    return sdf.format(calendar.time)

}

/**
 * A null products list stays null; otherwise the result of mapFairPrice replaces it.
 */
private fun mockListingFlashDeals(toBeMocked: FlashDealsCampaignDetails): FlashDealsCampaignDetails {
    return toBeMocked.copy(
        products = toBeMocked.products?.let{ it.mapFairPrice() }
    )
}
