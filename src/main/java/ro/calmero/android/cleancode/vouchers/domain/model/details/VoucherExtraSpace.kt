/*
 * Detail item carrying no data; as a plain class, two instances are equal only by identity.
 */
package ro.calmero.android.cleancode.vouchers.domain.model.details

class VoucherExtraSpace : DisplayableVoucherDetails
