/*
 * Models the reply to setting an MFA phone, with its payload nested under "data".
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.login.data.model.MFALabels
import ro.calmero.android.responses.BaseResponseEmag

data class SetMfaPhoneResponse(
    @SerializedName("data") val data: Data? = null
) : BaseResponseEmag() {

    /**
     * Each field stays null when its JSON key is missing, including the cooldown expiry time.
     */
    data class Data(
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("cooldown_expire_time") val cooldown: Long? = null,
        @SerializedName("translations") val labels: MFALabels? = null,
    )
}
