/*
 * Nests the external authorization payload under the JSON data key of a base response.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class ExternalAuthorizationResponse(
    @SerializedName("data") val data: ExternalAuthData? = null,
) : BaseResponseEmag()
