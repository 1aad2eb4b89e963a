/*
 * Wraps the MFA status payload found under the JSON key "data"; it stays null when that key is
 * absent.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class MfaStatusResponse(
    @SerializedName("data") val data: MfaStatusData? = null
) : BaseResponseEmag()
