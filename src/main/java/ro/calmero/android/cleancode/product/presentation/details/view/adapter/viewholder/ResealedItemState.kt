/*
 * Declares four plain constants with no fields or behavior attached.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

enum class ResealedItemState {
    ITEM,
    ADD_CART,
    VIEW_MORE,
    BUYBACK
}
