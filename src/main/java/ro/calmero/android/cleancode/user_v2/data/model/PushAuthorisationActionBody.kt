/*
 * Request body carrying a push code id and an action name, which Gson writes as push_code_id and
 * action.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class PushAuthorisationActionBody(
    @SerializedName("push_code_id")
    val pushCodeId: Int? = null,
    @SerializedName("action")
    val actionName: String? = null
)
