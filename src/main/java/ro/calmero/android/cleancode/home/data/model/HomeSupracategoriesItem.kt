/*
 * Home item holding a nullable category list and a sort value that defaults to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.categories.domain.model.Category

data class HomeSupracategoriesItem(
    val categories: List<Category>?,
    override val sortValue: Float = 0f
) : TrackableItem(), DisplayableHomeItem
