/*
 * Size guide description text, displayable in the size guide layout.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.domain

data class SizeGuideDescription(
    val description: String
) : SizeGuideDisplayableItem
