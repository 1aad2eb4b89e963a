/*
 * Gson model for one subscription status event, mapping id plus nullable status, startedAt and
 * endedAt strings from same-named JSON keys.
 */
package ro.calmero.android.cleancode.genius.data.response

import com.google.gson.annotations.SerializedName

data class GeniusSubcriptionStatusResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("startedAt")
    val startedAt: String? = null,

    @SerializedName("endedAt")
    val endedAt: String? = null,
)
