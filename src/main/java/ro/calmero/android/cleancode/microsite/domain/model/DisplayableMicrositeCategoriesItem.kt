/*
 * Shared contract for microsite category list rows, which are ordered by a float sort value.
 */
package ro.calmero.android.cleancode.microsite.domain.model

interface DisplayableMicrositeCategoriesItem {
    val sortValue: Float
}
