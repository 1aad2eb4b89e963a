/*
 * Holds one banner with its position, screen width, identifiers, title and navRef, and implements
 * several displayable-item interfaces, so one instance can be typed as a home, categories, product
 * listing, microsite or cart recurrent item.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.holders.Banner

data class HomeBannerItem(
    var banner: Banner? = null,
    var bannerPosition: Int = 0,
    var screenWidth: Int = 0,
    var bannerId: String? = null,
    var title: String? = null,
    val navRef: String? = null,
    val isFixedSizeBanner: Boolean = false,
    override val sortValue: Float = 0F,
    override val getWidgetId: String? = bannerId,
    override val SORT_ID: String = DisplayableCategoriesItem.SORT_BANNER,
) : TrackableItem(),
    DisplayableCategoriesItem,
    DisplayableHomeItem,
    DisplayableCategoriesItemNew,
    DisplayableProductListingItem,
    DisplayableMicrositeSectionsItem,
    DisplayableMicrositeCategoriesItem,
    DisplayableCartRecurrentItem
