/*
 * Declares a top-level string constant, exposed to Java through FlashDealsDetailsKt.
 */
@file:JvmName("FlashDealsDetailsKt")

package ro.calmero.android.cleancode.recommendations_v2.domain.model

const val FLASH_DEALS_CAMPAIGN_URL = "campanie-flash-deals"
