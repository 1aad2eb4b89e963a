/*
 * Home list entry that holds one carousel's banners, an autoscroll flag and a sortValue that
 * defaults to 0.
 */
package ro.calmero.android.cleancode.home.presentation.view.bannerscarousel

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem

data class BannersCarouselUIModel(
    val banners: List<HomeBannerItem>,
    val autoscrollBanners: Boolean,
    override val sortValue: Float = 0f
) : DisplayableHomeItem
