/*
 * Holds the data for one categories grid widget, which can appear in any list typed by the
 * interfaces it implements.
 */
package ro.calmero.android.cleancode.categories_new.presentation.categories

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem

/**
 * getWidgetId defaults to id. CategoriesVH compares limit with count to decide whether the
 * view-more button appears.
 */
data class CategoriesItem(
    val categories: List<CategoryNew>?,
    val name: String? = null,
    override val sortValue: Float = 0f,
    val id: String? = null,
    override val getWidgetId: String? = id,
    val limit: Int? = null,
    val count: Int? = null,
) : TrackableItem(), DisplayableHomeItem, DisplayableItem, DisplayableCategoriesItemNew
