/*
 * Bundles one voucher's id, display text, domain type, status, hash, extra-info rows and
 * validation into one immutable value compared field by field.
 */
package ro.calmero.android.cleancode.vouchers_v2.uiModels

import ro.calmero.android.data_sdk.order.voucher.domain.VoucherType

data class VoucherDetailsUIModel(
    val id: Int,
    val title: CharSequence,
    val series: String,
    val type: VoucherType,
    val status: String,
    val hash: String,
    val info: CharSequence,
    val extraInfo: List<VoucherExtraInfoUIModel>,
    val validation: VoucherValidationUIModel
)
