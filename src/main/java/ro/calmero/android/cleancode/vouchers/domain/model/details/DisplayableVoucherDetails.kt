/*
 * Marker interface with no members, giving voucher detail items one shared type.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

interface DisplayableVoucherDetails
