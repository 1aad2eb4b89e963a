/*
 * Wraps the optional "card" JSON object; cardInfo is null when that key is absent.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
        @SerializedName("card")
        val cardInfo: CardInfo? = null
) : Serializable
