/*
 * Carries the nullable title, description and button text for a verified-phone message, parsed by
 * Gson and Java-serializable.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifiedPhone(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("button")
        val button: String? = null
) : Serializable
