/*
 * Carries the MFA status payload that Gson reads by the annotated keys; every field has a default,
 * so missing keys give false or null.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.login.data.model.MFALabels

data class MfaStatusData(
    @SerializedName("status") val isActive: Boolean = false,
    @SerializedName("suggested_phone") val suggestedPhoneNo: String? = null,
    @SerializedName("mfa_phone") val mfaPhoneNo: String? = null,
    @SerializedName("translations") val labels: MFALabels? = null,
)
