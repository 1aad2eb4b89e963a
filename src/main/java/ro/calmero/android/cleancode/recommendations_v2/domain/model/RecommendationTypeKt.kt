/*
 * Adds an extension that is true only when the receiver equals RecommendationType.WOW_DEALS.
 */
package ro.calmero.android.cleancode.recommendations_v2.domain.model

fun RecommendationType.isWowDeals() = this == RecommendationType.WOW_DEALS
