package ro.calmero.android.cleancode.vouchers_v2.uiModels

import ro.calmero.android.data_sdk.order.voucher.domain.VoucherDate

//the model to apply on View.
data class VoucherValidationUIModel(
    val expired: Boolean? = null,
    val usable: Boolean? = null,
    val hash: String? = null,
    val canceled: Boolean? = null,
    val validFrom: VoucherDate? = null,
    val validUntil: VoucherDate? = null,
    val usedOn: VoucherDate? = null,
    val canceledOn: VoucherDate? = null
)
