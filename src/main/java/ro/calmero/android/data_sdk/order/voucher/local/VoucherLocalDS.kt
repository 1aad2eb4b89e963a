/*
 * Contract for a local store of domain Voucher objects: getters wrap their answer in Result,
 * whereas setVoucher, setAllVouchers and cleanup return nothing.
 */
package ro.calmero.android.data_sdk.order.voucher.local

import ro.calmero.android.data_sdk.order.voucher.domain.GetVoucherRequest
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher

interface VoucherLocalDS {
    suspend fun getVouchers(request: GetVouchersRequest): Result<List<Voucher>>
    suspend fun getVoucher(request: GetVoucherRequest): Result<Voucher>
    suspend fun setVoucher(voucher: Voucher)
    suspend fun setAllVouchers(vouchers: List<Voucher>)
    suspend fun cleanup()
}
