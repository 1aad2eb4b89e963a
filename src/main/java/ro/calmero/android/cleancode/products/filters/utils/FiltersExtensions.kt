/*
 * Finds the name of the selected rupture level in a menu or a rupture list, keeps only items with
 * results, and swaps one item into a mutable list, optionally clearing the selection on the
 * others.
 */
package ro.calmero.android.cleancode.products.filters.utils

import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.RuptureItem

//MenuExtensions
fun Menu?.getSelectedRuptureItemName(): String? {
    if (this?.singleSelectedDepartment?.name != null) {
        return this.singleSelectedDepartment?.name
    }
    // Without a single selected department, the deepest selected name wins: a selected vertical
    // with no selected department returns the vertical's name, and null when nothing is selected.
    val currentVertical = this?.items?.firstOrNull { it.isSelected }
    val currentDepartment = currentVertical?.items?.firstOrNull { it.isSelected }
    if (currentDepartment?.name != null) {
        return currentDepartment.name
    }
    return currentVertical?.name
}

//RuptureItemsExtensions
fun List<RuptureItemModel>.getSelectedRuptureName(): String? {
    val currentVertical = this.firstOrNull { it.isSelected }
    val currentDepartment = currentVertical?.ruptureItems?.firstOrNull { it.isSelected }
    if (currentDepartment?.name != null) {
        return currentDepartment.name
    }
    return currentVertical?.name
}

//SafetyExtensions
fun List<ItemModel>.filterValidItems(): List<ItemModel> = this.filter { it.count > 0 }

fun MutableList<ItemModel>.updateWithSelectionReset(
    itemToUpdate: ItemModel,
    resetOthers: Boolean = false
) {
    // Every item whose id matches is replaced in place. With resetOthers, all other items are
    // mutated to unselected.
    forEachIndexed { index, item ->
        if (item.id == itemToUpdate.id) {
            set(index, itemToUpdate)
        } else if (resetOthers) {
            item.isSelected = false
        }
    }
}
