/*
 * Models the "see more" entry for a category. It copies the label and deeplink from the data
 * entity, and takes the category name and text color from the caller, since the private
 * constructor allows no other path.
 */
package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryMoreEntity
import ro.calmero.android.cleancode.microsite.presentation.categories.util.getSortValueForSeeMoreAtCategoryIndex

data class MicrositeCategoryMore private constructor(
        val label: String?,
        val deeplink: String?,
        val categoryName: String?,
        val textColor: Int?,
        override val sortValue: Float
) : DisplayableProductListingItem, DisplayableMicrositeCategoriesItem {
    companion object {
        /**
         * sortValue is derived from categoryIndex by the shared helper rather than read from the
         * entity; label and deeplink are passed through even when null.
         */
        fun create(entity: MicrositeCategoryMoreEntity, categoryIndex: Int, safeCategoryName: String?, textColor: Int?): MicrositeCategoryMore {
            return MicrositeCategoryMore(
                    label = entity.label,
                    deeplink = entity.deepLink,
                    categoryName = safeCategoryName,
                    textColor = textColor,
                    sortValue = getSortValueForSeeMoreAtCategoryIndex(categoryIndex)
            )
        }
    }
}
