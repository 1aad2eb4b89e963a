package ro.calmero.android.data_sdk.order.voucher.domain

/**
 * True only for reporting type COINS_VOUCHER; UNKNOWN and any other value give false.
 */
val Voucher.isCoinsVoucher: Boolean
    get() = reportingType == VoucherReportingType.COINS_VOUCHER
