/*
 * Pairs two Form objects from the JSON keys return and service; either can be null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceForm(
        @SerializedName("return") val retur: Form? = null,
        @SerializedName("service") val service: Form? = null
) : Serializable
