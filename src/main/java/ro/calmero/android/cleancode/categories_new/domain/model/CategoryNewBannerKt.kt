/*
 * Converts a category banner into a home banner item by copying all four fields one-to-one.
 */
@file:JvmName("CategoryNewBannerKt")

package ro.calmero.android.cleancode.categories_new.domain.model

import ro.calmero.android.cleancode.home.data.model.HomeBannerItem

fun CategoryNewBanner.asHomeBanner(): HomeBannerItem =
    HomeBannerItem(
        banner = this.banner,
        bannerId = this.id,
        title = this.title,
        navRef = this.navRef
    )
