/*
 * Gson model pairing a terms label with its link; either one is null when absent.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeTermsEntity(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("link")
    val link: String? = null
)
