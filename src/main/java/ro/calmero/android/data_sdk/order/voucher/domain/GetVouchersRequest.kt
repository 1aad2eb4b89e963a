/*
 * Requests the voucher list; unlike GetVoucherRequest, extra info fields default to off, and ttl
 * defaults to Infinite and is passed to VoucherRequest.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetVouchersRequest(
        val withExtraInfoFields: Boolean = false,
        val headerReferer: String? = null,
        val sourceArea: VoucherSourceArea? = null,
        override val ttl: TTL = TTL.Infinite
) : VoucherRequest(ttl)
