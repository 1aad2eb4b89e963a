/*
 * Sealed base for voucher data requests, passing its TTL, infinite unless given, to DataRequest.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class VoucherRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
