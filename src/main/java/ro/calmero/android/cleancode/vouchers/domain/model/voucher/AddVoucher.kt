/*
 * List item carrying no data; instances are equal only by identity.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.voucher

class AddVoucher : DisplayableVoucherItem
