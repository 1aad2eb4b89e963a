/*
 * Holds the payload Gson reads from an external authorization reply: an authorization code,
 * scopes, a phone-validation flag and MFA labels, each left null when its key is absent.
 */
package ro.calmero.android.cleancode.login.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.login.data.model.AuthScopes
import ro.calmero.android.cleancode.login.data.model.MFALabels

data class ExternalAuthData(
    @SerializedName("authorization_code") val authorizationCode: String? = null,
    @SerializedName("auth") val authScopes: AuthScopes? = null,
    @SerializedName("show_phone_validation") val showPhoneValidation: Boolean? = null,
    @SerializedName("translations") val mfaLabels: MFALabels? = null,
)
