/*
 * Wraps the savings data under the JSON key data, extending the shared base response type.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GeniusSavingsResponse(
    @SerializedName(value = "data")
    val data: GeniusSavingsData? = null
): BaseResponseEmag()
