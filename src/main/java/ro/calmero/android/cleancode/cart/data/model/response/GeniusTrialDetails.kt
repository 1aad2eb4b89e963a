/*
 * Adds the trial text, read from the "data" key, to the BaseResponseEmag fields.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GeniusTrialDetails(
    @SerializedName("data") val data: GeniusTrialData? = null,
) : BaseResponseEmag()
