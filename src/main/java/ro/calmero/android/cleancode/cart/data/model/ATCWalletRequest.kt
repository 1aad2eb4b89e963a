/*
 * Gson request pairing a product id, defaulting to -1, with an optional promo pack.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName

data class ATCWalletRequest(
    @SerializedName("product_id")
    val productId: Int = -1,

    @SerializedName("promo_pack")
    val promoPack: String? = null,
)
