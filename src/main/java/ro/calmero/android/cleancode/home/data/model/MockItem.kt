/*
 * Defines one data class that holds a reflection Type, sort fields, an optional widget id and an
 * optional remote config entry. It implements the home, product details, category, listing, cart
 * and microsite display interfaces, so the same object can sit in any of those lists.
 */
package ro.calmero.android.cleancode.home.data.model

import java.lang.reflect.Type

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem

data class MockItem(val type: Type,
                    override val sortValue: Float = 0.0f,
                    override val SORT_ID: String = "recommendation",
                    override val getWidgetId: String? = null,
                    val remoteConfigItem : HomeRemoteConfigItem? = null) : DisplayableHomeItem, DisplayableProductDetailsItem, DisplayableCategoriesItemNew,
        DisplayableProductListingItem, CartDisplayableItem, DisplayableMicrositeSectionsItem, DisplayableCategoriesItem {
    /**
     * This flag is declared in the body, not the constructor, so equals, hashCode, toString and
     * copy ignore it, and a copy starts again at false.
     */
    var hasBeenFed: Boolean = false
}
