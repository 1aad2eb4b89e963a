/*
 * Gson model for the applied, remaining and total loyalty point counts, each null when its key is
 * missing.
 */
package ro.calmero.android.cleancode.cart_new.data.response

import com.google.gson.annotations.SerializedName

data class LoyaltyPoints(
    @SerializedName("applied") val applied: Int? = null,
    @SerializedName("remaining") val remaining: Int? = null,
    @SerializedName("total") val total: Int? = null
)
