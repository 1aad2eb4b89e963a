/*
 * Gson response model for a push validation wait, holding a raw state string, a message and a
 * hash. getStateEnum turns the state text into an AwaitValidationState.
 */
package ro.calmero.android.cleancode.user_v2.data.model

import com.google.gson.annotations.SerializedName

data class PushAwaitValidationData(
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("hash")
    val hash: String? = null
) {
    /**
     * Returns the first AwaitValidationState entry whose stateString exactly equals state, case
     * included. It returns null when no entry matches, so an unknown server value gives null
     * instead of throwing.
     */
    fun getStateEnum(): AwaitValidationState? {
        return AwaitValidationState.entries.find { it.stateString == state }
    }
}
