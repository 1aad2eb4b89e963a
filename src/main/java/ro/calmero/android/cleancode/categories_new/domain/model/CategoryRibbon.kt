/*
 * Builds a ribbon display item from a CategoryWidget in one of two ways: from the widget's own
 * fields, or from its options block, which also marks the ribbon as new design. Both factories
 * return null when required data is missing.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import ro.calmero.android.cleancode.categories_new.data.model.Background
import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget
import ro.calmero.android.cleancode.categories_new.data.model.TextAlign
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

data class CategoryRibbon(
    val id: String?,
    val title: String,
    val subtitle: String?,
    val textColor: String?,
    val textAlign: Int,
    val background: Background?,
    val image: String?,
    val navRef: String?,
    val deeplink: String?,
    val isNewDesign: Boolean = false
) : DisplayableCategoriesItemNew {
    /**
     * A null id becomes an empty string, so this widget id is never null.
     */
    override val getWidgetId: String
        get() = id.orEmpty()

    companion object {
        // Returns null if name or background is null; a missing textAlign falls back to left.
        fun create(widget: CategoryWidget): CategoryRibbon? {
            return with(widget) {
                CategoryRibbon(
                    id, name ?: return null, subtitle, textColor, (textAlign ?: TextAlign.left).alignment,
                    background ?: return null, iconImage, navRef, deeplink
                )
            }
        }

        // Needs options and name. When navRef is present it is added to options.url as a nav_ref
        // query parameter to form the deeplink; otherwise options.url is used unchanged.
        fun createByOptions(widget: CategoryWidget): CategoryRibbon? {
            return with(widget) {
                val options = options ?: return null
                CategoryRibbon(
                    id, name ?: return null, options.subtitle, options.textColor, (textAlign ?: TextAlign.left).alignment,
                    options.background, options.iconImage, navRef, navRef?.let { addQueryParameterToUrl(options.url, "nav_ref", it) } ?: options.url, true
                )
            }
        }
    }
}
