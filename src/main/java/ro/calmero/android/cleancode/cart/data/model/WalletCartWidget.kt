/*
 * Carries an optional reason text and icon URL for a wallet widget in the cart, mapped from JSON.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletCartWidget(
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("icon_url")
    val icon: String?  = null,
) : Serializable
