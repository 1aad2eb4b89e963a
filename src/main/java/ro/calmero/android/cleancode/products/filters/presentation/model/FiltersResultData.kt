/*
 * Holds what a filters screen hands back: the updated filters and conditions, plus an optional
 * selected rupture item and rupture list that default to null.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import java.io.Serializable

import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.RuptureItem
import ro.calmero.android.responses.FilterConditions

data class FiltersResultData(
    val updatedFilters: List<Filter>?,
    val selectedRuptureItem: RuptureItem? = null,
    val ruptureItems: List<RuptureItem>? = null,
    val updatedFilterCondition: FilterConditions?
) : Serializable
