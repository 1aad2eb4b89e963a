/*
 * Requests one voucher by numeric id, with extra info fields on by default, and passes its ttl,
 * Infinite unless given, to VoucherRequest.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetVoucherRequest(
        val voucherId: Int,
        val headerReferer: String? = null,
        val withExtraInfoFields: Boolean = true,
        val sourceArea: VoucherSourceArea? = null,
        override val ttl: TTL = TTL.Infinite
) : VoucherRequest(ttl)
