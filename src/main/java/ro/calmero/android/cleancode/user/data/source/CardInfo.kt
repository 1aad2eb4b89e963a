/*
 * Gson-mapped card with optional text and link; absent JSON keys leave either field null.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardInfo(
        @SerializedName("text")
        val cardInfoText: String? = null,
        @SerializedName("link")
        val link: String? = null
) : Serializable
