/*
 * Holds the displayable compare items, their listPnk strings and a comparison-availability flag.
 */
package ro.calmero.android.cleancode.compare.presentation.model

data class CompareListingProduct(
	val list: List<DisplayableCompareListingItem> = emptyList(),
	val listPnk: List<String> = emptyList(),
	val availableToCompare: Boolean
)
