/*
 * Wraps CartData under the JSON key data in a BaseResponseEmag response; the field stays null when
 * that key is missing.
 */
package ro.calmero.android.cleancode.checkout_new.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.responses.BaseResponseEmag

data class GetCartResponse(
    @SerializedName("data")
    val data: CartData? = null,
) : BaseResponseEmag()
