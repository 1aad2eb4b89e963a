/*
 * Adjusts a categories response for mocking. mockCategoriesResponse reads MockConfigItemCategories
 * on each call. When the categories data switch is on, it finds the first widget with a non-empty
 * product list and returns a copy of the response in which that widget's product type is rebuilt
 * by productType. In every other case, including a null body, null widgets or no such widget, the
 * input comes back unchanged.
 */
package ro.calmero.android.cleancode.mock.config.categories

import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesResponseBody
import ro.calmero.android.cleancode.mock.util.isMockDisabled
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

fun mockCategoriesResponse(base: GetCategoriesResponseBody?): GetCategoriesResponseBody? {
    if (isMockDisabled()) return base

    val config = MockConfigItemCategories.get()

    if (config.mockCategoriesData && base != null) {
        val widgets = base.widgets
        if (widgets != null) {
            // Gives -1 when no widget qualifies; a null products object and a null inner list both
            // count as empty.
            val firstRecIndex = widgets.indexOfFirst { !it.products?.products.isNullOrEmpty() }
            if (firstRecIndex != -1) {
                // Works on a mutable copy, so replacing one entry leaves base's own list as it
                // was.
                val updatedWidgets = base.widgets.orEmpty().toMutableList()
                val newRec = updatedWidgets[firstRecIndex].copy(
                    products = updatedWidgets[firstRecIndex].products?.copy(
                        widgetProductType = productType(updatedWidgets[firstRecIndex], config.mockFashion)
                    )
                )
                updatedWidgets[firstRecIndex] = newRec
                return base.copy(widgets = updatedWidgets)
            }
        }

    }

    return base
}

/**
 * Builds an enum name by lowercasing the text and capitalising its first letter, so "LIST" is
 * looked up as "List". A null, or a name valueOf rejects, gives NewList.
 */
private fun asRecDisplayType(recType: String?): RecommendationsViewType {
    return recType?.run {
        try {
            RecommendationsViewType.valueOf(this.lowercase().replaceFirstChar { it.uppercase() })
        } catch (e: Exception) {
            RecommendationsViewType.NewList
        }
    } ?: RecommendationsViewType.NewList
}

/**
 * With isFashion false the widget keeps its own type, so the copy in mockCategoriesResponse
 * changes nothing.
 */
private fun productType(widget: CategoryWidget, isFashion: Boolean) = if (isFashion) {
    "fashion"
} else {
    widget.products?.widgetProductType
}
