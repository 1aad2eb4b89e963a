/*
 * Display settings for a flash deals campaign: visibility flags, name, an optional countdown end
 * time, background, deep link and image.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

import java.util.Date

import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.holders.ImageGallery

class FlashDealsDetails(
    val isFlashDealsVisible: Boolean,
    val campaignName: String,
    val isCountdownVisible: Boolean,
    val countDownStopTime: Date?,
    val background: ColorHolder?,
    val deeplink: String?,
    val image: ImageGallery?,
)
