/*
 * Five named states with no data or behaviour of their own.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

enum class PickOffersState {
    NEW_PRODUCT, RESEALED, OTHER_OFFER, SEARCH_CATEGORY, VENDOR_NAME
}
