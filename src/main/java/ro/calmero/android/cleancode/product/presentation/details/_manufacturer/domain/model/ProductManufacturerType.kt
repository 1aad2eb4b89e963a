/*
 * Enumerates the two manufacturer entry kinds, NewModel and Predecessor.
 */
package ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model

enum class ProductManufacturerType {
    NewModel, Predecessor
}
