/*
 * Names which of the two product-compare slots a view fills.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.components

enum class ItemCompareOrder { ITEM_FIRST, ITEM_SECOND }
