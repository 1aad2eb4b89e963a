/*
 * Lists the states a voucher button can be in, and VoucherButtonData.createFromState chooses the
 * styling for each.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

enum class VoucherButtonState {
    SAVE_VOUCHER,
    SAVED,
    VIEW_PRODUCTS,
    APPLIED_IN_CART,
    SAVED_MULTIPLE,
}
