/*
 * Result of a voucher removal; success defaults to false when not set.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

data class RemoveVoucherResponse(
        val success: Boolean = false
) : Serializable
