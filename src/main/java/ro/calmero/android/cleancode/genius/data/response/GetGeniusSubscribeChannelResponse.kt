/*
 * Gson model whose nullable eventStreamUrl is read from the JSON key event_stream.
 */
package ro.calmero.android.cleancode.genius.data.response

import com.google.gson.annotations.SerializedName

data class GetGeniusSubscribeChannelResponse(
    @SerializedName("event_stream")
    val eventStreamUrl: String? = null
)
