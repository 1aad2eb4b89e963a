/*
 * Gson-mapped flag set; expiresSoon reads "expires_soon" and stays false when the key is absent.
 */
package ro.calmero.android.cleancode.user.data.source

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusFlags(
        @SerializedName("expires_soon")
        val expiresSoon: Boolean = false
) : Serializable
