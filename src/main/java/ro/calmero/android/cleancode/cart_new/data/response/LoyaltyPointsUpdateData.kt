/*
 * Gson wrapper that reads LoyaltyPoints from the loyalty_points key.
 */
package ro.calmero.android.cleancode.cart_new.data.response

import com.google.gson.annotations.SerializedName

data class LoyaltyPointsUpdateData(
    @SerializedName("loyalty_points") val loyaltyPoints: LoyaltyPoints? = null
)
