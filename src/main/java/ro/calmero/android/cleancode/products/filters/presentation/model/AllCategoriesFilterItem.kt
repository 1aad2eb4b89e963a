/*
 * Stateless singleton that serves as one fixed quick filter item.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

object AllCategoriesFilterItem : QuickFilterItem
