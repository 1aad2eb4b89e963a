package ro.calmero.android.cleancode.microsite.domain.model

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.microsite.data.model.MicrositeCategoryMoreEntity

data class MicrositeCategoryMore private constructor(
        val label: String?,
        val deeplink: String?,
        val categoryName: String?,
        val textColor: Int?
) : DisplayableProductListingItem {
    companion object {
        /**
         * Label and deep link come from the entity; the category name and text color are taken as
         * given and may be null.
         */
        fun create(entity: MicrositeCategoryMoreEntity, categoryIndex: Int, safeCategoryName: String?, textColor: Int?): MicrositeCategoryMore {
            return MicrositeCategoryMore(
                    label = entity.label,
                    deeplink = entity.deepLink,
                    categoryName = safeCategoryName,
                    textColor = textColor
            )
        }
    }
}
