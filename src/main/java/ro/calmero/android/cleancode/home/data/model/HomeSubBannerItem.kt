/*
 * Trackable home-list entry wrapping one banner, with a sort value defaulting to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.holders.Banner

data class HomeSubBannerItem(
    val banner: Banner,
    override val sortValue: Float = 0f,
) : TrackableItem(), DisplayableHomeItem
