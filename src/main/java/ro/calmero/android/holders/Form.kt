/*
 * Gson-mapped link and its label, both nullable and null when absent from JSON.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Form(

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("label")
    val label: String? = null

) : Serializable
