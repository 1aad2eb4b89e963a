/*
 * Joins the displayable-item types of the product details, home, product listing, categories and
 * cart screens, so one recommendation item fits any of those lists. Serializable lets it pass
 * through Java serialization.
 */
package ro.calmero.android.cleancode.recommendations_v2.data.model

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem

interface DisplayableRecommendationsItem : DisplayableProductDetailsItem, DisplayableHomeItem, DisplayableProductListingItem, DisplayableCategoriesItemNew,
    Serializable, CartDisplayableItem
