/*
 * Declares one call that records whether a filter item was added or removed, with its position.
 * The parent filter may be null.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel

interface FiltersTracker : Tracker {

    fun trackFilterInteraction(isAdded: Boolean, filter: FilterModel?, item: ItemModel, position: Int)
}
