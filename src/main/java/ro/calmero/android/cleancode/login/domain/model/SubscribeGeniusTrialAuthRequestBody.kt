/*
 * Request body that Gson writes with the flag under the JSON key try_genius.
 */
package ro.calmero.android.cleancode.login.domain.model

import com.google.gson.annotations.SerializedName

data class SubscribeGeniusTrialAuthRequestBody(
    @SerializedName("try_genius") val tryGenius: Boolean
)
