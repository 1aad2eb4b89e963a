/*
 * Home-list entry holding a nullable, reassignable category list; sort value defaults to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem

data class HomeHorizontalCategoriesItem(
    var categories: List<HorizontalCategoryItem>?,
    override val sortValue: Float = 0f,
) : TrackableItem(), DisplayableHomeItem
