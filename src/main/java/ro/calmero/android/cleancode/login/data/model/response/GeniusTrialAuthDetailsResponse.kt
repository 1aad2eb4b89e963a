/*
 * Nests the trial screen content under the JSON data key of a base response.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class GeniusTrialAuthDetailsResponse(
    @SerializedName("data") val data: GeniusTrialAuthDetailsData? = null,
) : BaseResponseEmag()
