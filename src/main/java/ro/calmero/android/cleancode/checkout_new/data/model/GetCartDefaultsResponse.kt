/*
 * Wraps CartDefaultsData under the JSON key data in a BaseResponseEmag; the field stays null when
 * that key is missing.
 */
package ro.calmero.android.cleancode.checkout_new.data.model

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GetCartDefaultsResponse(
    @SerializedName("data")
    val data: CartDefaultsData? = null,
) : BaseResponseEmag()
