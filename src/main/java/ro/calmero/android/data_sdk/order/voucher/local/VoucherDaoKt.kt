/*
 * Table names used by the VoucherDao queries; const lets annotations embed them.
 */
@file:JvmName("VoucherDaoKt")

package ro.calmero.android.data_sdk.order.voucher.local

const val VOUCHER_TABLE_NAME = "voucher_table"
const val VOUCHER_EXTRA_INFO_TABLE_NAME = "voucher_extra_info_table"
