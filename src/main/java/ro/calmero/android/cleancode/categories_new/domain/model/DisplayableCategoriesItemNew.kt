/*
 * Common type for category list items, exposing a nullable widget id.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

interface DisplayableCategoriesItemNew {
    val getWidgetId: String?
}
