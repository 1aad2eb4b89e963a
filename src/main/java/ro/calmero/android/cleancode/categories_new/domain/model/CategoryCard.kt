/*
 * Turns a raw cards widget into a displayable card block, filling defaults for missing fields and
 * exposing its id as the widget id.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

import ro.calmero.android.cleancode.categories_new.data.model.CardsDisplayType
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget

data class CategoryCard(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val displayType: CardsDisplayType,
    val cardsPerRow: Int,
    val cardsList: List<CategoryCardData>?,
    val navRef: String?
) : DisplayableCategoriesItemNew {
    override val getWidgetId: String
        get() = id ?: ""

    companion object {
        /**
         * Missing values fall back to defaults: a null displayType becomes photos, and a null
         * cardsPerRow becomes 1, so a widget with no layout data shows one photo card per row.
         */
        fun create(widget: CategoryWidget): CategoryCard {
            return CategoryCard(
                id = widget.id,
                title = widget.name,
                subtitle = widget.subtitle,
                displayType = widget.displayType ?: CardsDisplayType.photos,
                cardsPerRow = widget.cardsPerRow ?: 1,
                cardsList = widget.cardsList,
                navRef = widget.navRef
            )
        }
    }
}
