/*
 * Request body that sends only a push code id, written as push_code_id.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class PushAuthorisationInfoBody(
    @SerializedName("push_code_id")
    val pushId: Int? = null
)
