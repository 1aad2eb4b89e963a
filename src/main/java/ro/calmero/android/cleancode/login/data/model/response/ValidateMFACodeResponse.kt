/*
 * Models the reply to validating an MFA code, with its payload nested under "data".
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.responses.BaseResponseEmag

data class ValidateMFACodeResponse(
    @SerializedName("data") val data: Data? = null
) : BaseResponseEmag() {

    /**
     * A missing "success" key reads as false, so success is true only when the JSON sets it.
     */
    data class Data(
        @SerializedName("success") val success: Boolean = false,
        @SerializedName("translations") val labels: MFALabels? = null,
    )
}
