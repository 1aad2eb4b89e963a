/*
 * Two tags for a voucher entry; VoucherUIModel uses ACCOUNT_VOUCHER unless given another.
 */
package ro.calmero.android.cleancode.vouchers_v2.uiModels

enum class VoucherListingUIModelType {
    ACCOUNT_VOUCHER, CART_VOUCHER
}
