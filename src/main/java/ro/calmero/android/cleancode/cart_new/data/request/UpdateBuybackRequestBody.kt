/*
 * Gson-serialized request body with a single buyback flag, which defaults to false.
 */
package ro.calmero.android.cleancode.cart_new.data.request

import com.google.gson.annotations.SerializedName

data class UpdateBuybackRequestBody(
    @SerializedName("is_buyback_checked") val isBuybackChecked: Boolean = false
)
