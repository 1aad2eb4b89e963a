/*
 * Trackable home-list entry carrying the quick links list, with a sort value defaulting to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkItem

data class HomeQuickLinksItem(
    val quickList: List<HomeQuickLinkItem>,
    override val sortValue: Float = 0f,
) : TrackableItem(), DisplayableHomeItem
