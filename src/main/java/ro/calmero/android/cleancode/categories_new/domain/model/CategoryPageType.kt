/*
 * Page kinds are parcelled by name, so renaming one breaks restoring.
 */
package ro.calmero.android.cleancode.categories_new.domain.model

enum class CategoryPageType {
    HOME_CATEGORIES, CATEGORY
}
