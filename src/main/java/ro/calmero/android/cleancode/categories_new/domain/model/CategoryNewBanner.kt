/*
 * Wraps a banner widget for display, copying its banner, id, name and navigation reference. The
 * widget id falls back to an empty string when the id is null.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget
import ro.calmero.android.holders.Banner

data class CategoryNewBanner(
        val banner: Banner?,
        val id: String?,
        val title: String? = null,
        val navRef: String? = null
) : DisplayableCategoriesItemNew {
        override val getWidgetId: String
                get() = id ?: ""

        companion object {
                fun create(widget: CategoryWidget): CategoryNewBanner {
                        // This mutates the widget's own banner object in place, so the banner
                        // carries the widget's navRef both here and anywhere else it is shared.
                        widget.banner?.navRef = widget.navRef
                        return CategoryNewBanner(
                                widget.banner,
                                widget.id,
                                widget.name,
                                widget.navRef
                        )
                }
        }
}
