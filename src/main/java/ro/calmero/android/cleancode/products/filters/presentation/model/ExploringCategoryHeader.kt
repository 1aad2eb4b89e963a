/*
 * Immutable header row with a name and id that serves as an item in three list models through its
 * interfaces.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.products.filters.v2.data.DisplayableMoreCategoriesItem

data class ExploringCategoryHeader(val headerName: String, val id: Int) : RuptureMenuItem, DisplayableMoreCategoriesItem, DisplayableMicrositeSectionsItem
