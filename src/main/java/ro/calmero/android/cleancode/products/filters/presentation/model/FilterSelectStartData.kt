/*
 * Serializable start input for selecting one filter; the rupture map defaults to empty and quick
 * filter to off.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import java.io.Serializable

data class FilterSelectStartData(
    val selectedFilter: FilterModel,
    val ruptureMap: Map<String, Any> = emptyMap(),
    val showQuickFilter: Boolean = false
) : Serializable
