/*
 * Marker interface with no members, giving voucher list items one common type.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.voucher

interface DisplayableVoucherItem
