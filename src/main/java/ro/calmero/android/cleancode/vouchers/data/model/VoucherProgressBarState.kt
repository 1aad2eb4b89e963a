/*
 * Numeric progress toward a threshold, with completed and remaining amounts, each defaulting to
 * 0.0 when the JSON omits it.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherProgressBarState(
    @SerializedName("threshold") val threshold: Double = 0.0,
    @SerializedName("completed") val completed: Double = 0.0,
    @SerializedName("remaining") val remaining: Double = 0.0
) : Serializable
