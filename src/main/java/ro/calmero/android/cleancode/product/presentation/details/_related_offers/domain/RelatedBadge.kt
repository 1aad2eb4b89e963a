/*
 * Domain form of one badge, with only the fields the row view needs.
 */
package ro.calmero.android.cleancode.product.presentation.details._related_offers.domain

import ro.calmero.android.cleancode.product.presentation.details._related_offers.data.RelatedBadgeEntity

data class RelatedBadge(
    val title: String?,
    val buttonText: String?,
    val icon: String?,
    val deeplink: String? = null
) {
    companion object {
        /**
         * Copies four fields one to one without checks, so nulls pass straight through; the
         * entity's url is not carried over.
         */
        fun create(entity: RelatedBadgeEntity) = RelatedBadge(
            title = entity.title,
            buttonText = entity.buttonText,
            icon = entity.icon,
            deeplink = entity.deeplink
        )
    }
}
